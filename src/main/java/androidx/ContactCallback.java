/*
 * OkHttp callback for the contact form's request: a network failure and any response both end in
 * done, which moves to the UI thread because OkHttp calls back on its own threads. Only a 2xx
 * status counts as sent and finishes the form with RESULT_OK; any failure, such as a 500, keeps
 * the form open under the failure toast.
 */
package androidx;

import android.app.Activity;
import android.widget.Toast;

import java.io.IOException;

import live.vity.tv.app.R;
import live.vity.tv.app.ui.contact.ContactActivity;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Result of the contact form's POST, shown on the main thread. */
public final class ContactCallback implements Callback {

    private final ContactActivity activity;

    public ContactCallback(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        done(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        done(response.isSuccessful());
        response.close();
    }

    private void done(boolean sent) {
        activity.runOnUiThread(() -> {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, sent ? R.string.toast_sent : R.string.toast_failed, Toast.LENGTH_LONG).show();
            if (sent) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }
}

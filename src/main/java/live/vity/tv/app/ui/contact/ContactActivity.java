/*
 * Collects a name, email, subject and message, checks them in that order, and sends them with app
 * and device details as a form-encoded POST through OkHttp. A failed check stops the send, and the
 * remaining fields are not checked. The progress dialog is shown just before the asynchronous call
 * and ContactCallback receives this activity. Pressing Done on the message keyboard runs the same
 * click path as the send button.
 */
package live.vity.tv.app.ui.contact;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.ContactCallback;
import androidx.Utils;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.text.StringsKt;

import live.vity.tv.app.R;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ContactActivity extends AppCompatActivity {

    public AutoCompleteTextView nameView;
    public AutoCompleteTextView emailView;
    public AutoCompleteTextView messageView;
    public AutoCompleteTextView subjectView;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        //Exibe botao na barra
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_sending));
        // Not cancelable, so back or an outside tap cannot close it while sending; onDestroy
        // dismisses it.
        progressDialog.setCancelable(false);

        nameView = findViewById(R.id.edtName);
        emailView = findViewById(R.id.edtEmail);
        messageView = findViewById(R.id.edtText);
        subjectView = findViewById(R.id.edtSubject);

        Button button = findViewById(R.id.btSend);
        button.setOnClickListener(v -> {

            if (Utils.validate(nameView)) {

                boolean validEmail;
                // The email is checked with the platform address pattern rather than Utils.validate. On a
                // mismatch, the error text goes on the field and focus moves to it.
                if (Patterns.EMAIL_ADDRESS.matcher(emailView.getText()).matches()) {
                    validEmail = true;
                } else {
                    emailView.setError(emailView.getContext().getString(R.string.toast_inputs));
                    emailView.setFocusable(true);
                    emailView.requestFocus();
                    validEmail = false;
                }

                // The && short-circuits, so the message is only validated once the email and
                // subject have passed.
                if (validEmail && Utils.validate(subjectView) && Utils.validate(messageView)) {

                    progressDialog.show();

                    Request.Builder requestBuilder = new Request.Builder();

                    // The contact endpoint is stored base64-encoded; websocket schemes are mapped to http(s)
                    byte[] decodeData = Base64.decode(getString(R.string.contact), Base64.DEFAULT);
                    String encodeData = new String(decodeData);

                    if (StringsKt.startsWith(encodeData, "ws:", true)) {
                        encodeData = "http:"+encodeData.substring(3);
                    } else if (StringsKt.startsWith(encodeData, "wss:", true)) {
                        encodeData = "https:"+encodeData.substring(4);
                    }

                    // HttpUrl.get throws IllegalArgumentException if the resulting string is not a
                    // valid http or https URL.
                    requestBuilder.url(HttpUrl.get(encodeData));

                    FormBody.Builder formBuilder = new FormBody.Builder();

                    formBuilder.add("nome", Utils.getText(nameView));
                    formBuilder.add("email", Utils.getText(emailView));
                    formBuilder.add("assunto", Utils.getText(subjectView));
                    // Line breaks become HTML breaks, so "a\nb" is sent as "a<br/>b".
                    formBuilder.add("mensagem", Utils.getText(messageView).replace("\n", "<br/>"));
                    formBuilder.add("cliente", getResources().getString(R.string.id));
                    formBuilder.add("radio", getString(R.string.app));
                    formBuilder.add("sistema", "Android " + Build.VERSION.RELEASE);
                    formBuilder.add("dispositivo", Build.MANUFACTURER + " - " + Build.MODEL);

                    requestBuilder.method("POST", formBuilder.build());

                    Request request = requestBuilder.build();

                    OkHttpClient client = new OkHttpClient();
                    // A new client is created per send; enqueue runs the call on OkHttp's threads
                    // and reports to ContactCallback, which is given this activity.
                    client.newCall(request).enqueue(new ContactCallback(this));
                }
            }
        });

        messageView.setOnEditorActionListener((TextView textView, int id, KeyEvent keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                button.performClick();
            }
            // Returning false leaves the Done event to the default editor handling as well.
            return false;
        });
    }

    @Override
    public void onDestroy() {
        // Dismissed before super so the dialog is not left attached to a destroyed window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        // Returns true for every item, not only home, so any menu selection is reported as
        // handled.
        return true;
    }
}

/*
 * Lets the user send a problem report: each press of the submit button first reads the "message"
 * node of the Firebase database once, and only when that read succeeds adds the typed text as a
 * new child and clears the field.
 */
package com.allerex.usbtethering;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class HelpActivity extends AppCompatActivity {


    DatabaseReference myRef;
    Massge massge;
    EditText problimText;
    Button btnsubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);


        // The one-time read and the write below both use this reference, so both act on the same
        // "message" node.
        myRef = FirebaseDatabase.getInstance().getReference("message");
        massge = new Massge();
        problimText = findViewById(R.id.problemText);
        btnsubmit = findViewById(R.id.submitproblim);

        btnsubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {


                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // push() makes a new unique child key, so each report is stored beside
                        // earlier ones instead of replacing them; the text is sent exactly as
                        // typed, even when it is empty.
                        myRef.push().setValue(problimText.getText().toString());
                        problimText.setText("");
                        Toast.makeText(HelpActivity.this, "Problem Send Successfully ", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Reached when the one-time read fails or is refused; no report is written
                        // and the typed text stays in the field.
                        Toast.makeText(HelpActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });
    }
}

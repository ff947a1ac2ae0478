/*
 * Loads a single contact document from Firestore and shows its email, website and list of
 * branches. Common.controlViews switches the screen between loading, content, error and offline
 * states as the fetch progresses. Tapping the email row opens a mail chooser, and tapping the
 * website row opens the site. Both click handlers read contactModel, which only setUpView fills.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.BranchesAdapter;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.models.models.ContactInfoModel;
import com.google.firebase.firestore.FirebaseFirestore;

public class ContactInfoActivity extends AppCompatActivity {
    BranchesAdapter branchesAdapter;
    FirebaseFirestore db;
    /**
     * Kept so the click handlers can reach the email and website after the fetch succeeds.
     */
    private ContactInfoModel contactModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        Common.setToolBar(this, R.string.contact_info);
        bind();
        // bind must run first because init uses db and the views that bind looks up.
        init();
        onClicks();
    }

    TextView tvEmail, tvWebSite;
    View viewEmail, viewWebSite;
    RecyclerView rvBranches;

    private void bind() {
        db = FirebaseFirestore.getInstance();
        tvEmail = findViewById(R.id.tvEmail);
        tvWebSite = findViewById(R.id.tvWebSite);
        viewEmail = findViewById(R.id.viewEmail);
        viewWebSite = findViewById(R.id.viewWebSite);
        rvBranches = findViewById(R.id.rvBranches);
    }

    private void init() {
        // controlViews switches the screen state: loading before the fetch, view once data is
        // shown, error on failure and offline on cancel.
        Common.controlViews(this, Status.Views.loading);
        // The read is asynchronous. Exactly one of the success, failure or cancel listeners sets
        // the final screen state.
        db.collection("DrOsama").document("ContactInfo")
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    // toObject maps the document fields onto ContactInfoModel before the screen is
                    // filled.
                    setUpView(documentSnapshot.toObject(ContactInfoModel.class));
                })
                .addOnFailureListener(e -> Common.controlViews(this, Status.Views.error))
                .addOnCanceledListener(() -> Common.controlViews(this, Status.Views.offline));

    }

    private void setUpView(ContactInfoModel contactModel) {
        this.contactModel = contactModel;
        tvEmail.setText(contactModel.getEmail());
        tvWebSite.setText(contactModel.getWebsite());
        // The adapter is built from the model's getFindUs list and attached with a vertical
        // LinearLayoutManager.
        branchesAdapter = new BranchesAdapter(this, this.contactModel.getFindUs());
        rvBranches.setLayoutManager(new LinearLayoutManager(this));
        rvBranches.setAdapter(branchesAdapter);
        // The content view is switched on only after the text and list are filled.
        Common.controlViews(this, Status.Views.view);
    }

    private void onClicks() {
        viewEmail.setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto, with
            // the address filled in and an empty subject and body.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", contactModel.getEmail(), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        });
        viewWebSite.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The website string is parsed as given, and ACTION_VIEW opens it in whatever app
            // handles that URI.
            i.setData(Uri.parse(contactModel.getWebsite()));
            startActivity(i);
        });
    }
}

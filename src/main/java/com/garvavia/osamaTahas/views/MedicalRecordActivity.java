/*
 * Shows a list of medical-record documents and downloads a tapped document as a PDF, which it then
 * opens in an external viewer. onCreate calls bind, which shows the loading state and enqueues the
 * record request, then init, which attaches an adapter over the shared list. The request's success
 * callback fills that list and refreshes the adapter. A tap arrives through onClick or
 * onParentChildClicked; each checks two permission results, shows the progress dialog and enqueues
 * a download whose success path hands the body to saveFile. saveFile writes the bytes to app
 * storage on a background task, then dismisses the dialog and starts a view intent through the
 * FileProvider.
 */
package com.garvavia.osamaTahas.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.MedicalRecordAdapter;
import com.garvavia.osamaTahas.interfaces.OnItemClicked;
import com.garvavia.osamaTahas.interfaces.OnParentChild;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.MyPermission;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.MedicalRecordModel;
import com.garvavia.osamaTahas.models.models.PatientVisitEmrDocument;
import com.garvavia.osamaTahas.models.models.ViewDoc;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerConstant;
import com.garvavia.osamaTahas.network.ServerHandler;
import com.google.android.gms.common.util.IOUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the result callback for the record request and as the tap listener for both
 * single-item and parent/child taps.
 */
public class MedicalRecordActivity extends AppCompatActivity implements ServerHandler.MyCallback<MedicalRecordModel>,
        OnItemClicked, OnParentChild {

    MedicalRecordAdapter medicalRecordAdapter;
    RecyclerView rvMedicalRecord;
    /**
     * Shared by the adapter and the success callback. The adapter is built over this same list
     * instance, so addAll followed by notifyDataSetChanged shows new rows without creating a new
     * adapter.
     */
    private List<PatientVisitEmrDocument> list = new ArrayList<>();
    /**
     * Progress dialog shown when a download starts. Every download outcome dismisses it; the
     * success path does so only after the file is written, in onPostExecute.
     */
    KProgressHUD kProgressHUD;
    /**
     * Used only to end the session through unAuthorize, when a request is rejected as
     * unauthenticated or returns code 1001.
     */
    PrefManger prefManger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record);
        Common.setToolBar(this, R.string.medical_records);
        // bind runs before init because init sets the adapter and layout manager on the
        // RecyclerView that bind looks up.
        bind();
        init();
        onClicks();
    }

    private void bind() {
        kProgressHUD = Common.getDialog(this);
        prefManger = new PrefManger(this);
        rvMedicalRecord = findViewById(R.id.rvMedicalRecord);

        // The loading state stays until one of the callbacks below switches it to view, error or
        // offline.
        Common.controlViews(this, Status.Views.loading);
        Repository.medicalRecord().enqueue(this);
    }

    private void init() {
        medicalRecordAdapter = new MedicalRecordAdapter(this, list, this);
        rvMedicalRecord.setLayoutManager(new LinearLayoutManager(this));
        rvMedicalRecord.setAdapter(medicalRecordAdapter);
    }

    private void onClicks() {
    }

    @Override
    public void success(Response<MedicalRecordModel> response) {
        // The list, the adapter and the state views are changed inside runOnUiThread so that the
        // changes happen on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Takes only the first element of getPatientVisitEmrDocuments, which is itself a
                // collection of documents, and appends all of that element to list.
                list.addAll(response.body().getPatientVisitEmrDocuments().get(0));
                medicalRecordAdapter.notifyDataSetChanged();
                Common.controlViews(MedicalRecordActivity.this, Status.Views.view);
            }
        });
    }

    @Override
    public void unauthenticated(Response<?> response) {
        runOnUiThread(() -> {
            prefManger.unAuthorize(this);
        });
    }

    /**
     * Client, server and unexpected failures all show the same error state; only networkError
     * shows the offline state instead.
     */
    @Override
    public void clientError(Response<?> response) {
        runOnUiThread(() -> {
            Common.controlViews(this, Status.Views.error);
        });
    }

    @Override
    public void serverError(Response<?> response) {
        runOnUiThread(() -> {
            Common.controlViews(this, Status.Views.error);
        });
    }

    @Override
    public void networkError(IOException e) {
        runOnUiThread(() -> {
            Common.controlViews(this, Status.Views.offline);
        });
    }

    @Override
    public void unexpectedError(Throwable t) {
        runOnUiThread(() -> {
            Common.controlViews(this, Status.Views.error);
        });
    }

    /**
     * Downloads the first attached document of the tapped record. The URL is baseUrl followed by
     * that document's display URL as given; unlike onParentChildClicked, this method never inserts
     * /api.
     */
    @Override
    public void onClick(int position) {

        int per = MyPermission.requestPermission(this, 2);
        int per2 = MyPermission.requestPermission(this, 3);

        // Logs both results in the form -1//-1. The download goes ahead only when both values are
        // -1.
        AppLogger.log("Permission", per + "//" + per2);

        if (per == -1 && per2 == -1) {

            // Each callback below dismisses the dialog; the success callback does so indirectly,
            // through saveFile.
            kProgressHUD.show();

            // For a display URL of /docs/a.pdf, the request goes to baseUrl + /docs/a.pdf, with no
            // /api segment added.
            Repository.downloadPatientReport(ServerConstant.baseUrl +
                    list.get(position).getViewDocs().get(0).getDisplayUrl())
                    .enqueue(new ServerHandler.MyCallback<ResponseBody>() {
                        @Override
                        public void success(Response<ResponseBody> response) {
                            // saveFile is called on the UI thread because it creates and executes
                            // an AsyncTask, and an AsyncTask must be started from the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveFile(response.body());
                                }
                            });

                        }

                        @Override
                        public void unauthenticated(Response<?> response) {
                            runOnUiThread(() -> {
                                // The dialog is dismissed before the session is cleared, so it is
                                // not left on screen.
                                kProgressHUD.dismiss();
                                prefManger.unAuthorize(MedicalRecordActivity.this);
                            });
                        }

                        @Override
                        public void clientError(Response<?> response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kProgressHUD.dismiss();
                                    try {
                                        // Reads the error body as JSON with the string fields
                                        // return_code and return_message. A body that is not JSON,
                                        // or lacks either field, goes to the JSONException
                                        // handler; reading the body itself can throw IOException.
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        String return_code = jsonObject.getString("return_code");
                                        String return_message = jsonObject.getString("return_message");

                                        // The server's message is always shown first, so the
                                        // switch below adds at most one more toast.
                                        Toast.makeText(MedicalRecordActivity.this, " " + return_message,
                                                Toast.LENGTH_SHORT).show();

                                        // Code 1001 also ends the session, and 1022 adds nothing.
                                        // Any other code adds the generic error toast: for
                                        // example, code 1005 shows the server message and then the
                                        // error string.
                                        switch (Integer.parseInt(return_code)) {
                                            case 1001:
                                                prefManger.unAuthorize(MedicalRecordActivity.this);
                                                break;
                                            case 1022:
                                                break;
                                            default:
                                                Toast.makeText(MedicalRecordActivity.this, R.string.error,
                                                        Toast.LENGTH_SHORT).show();
                                                break;

                                        }

                                    } catch (JSONException e) {
                                        AppLogger.log("JSONException", e.getMessage());
                                        Toast.makeText(MedicalRecordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                                    } catch (IOException e1) {
                                        AppLogger.log("IOException", e1.getMessage());
                                        Toast.makeText(MedicalRecordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void serverError(Response<?> response) {
                            runOnUiThread(() -> {
                                kProgressHUD.dismiss();
                                Toast.makeText(MedicalRecordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void networkError(IOException e) {
                            runOnUiThread(() -> {
                                kProgressHUD.dismiss();
                                // Network failures get their own message; every other failure in
                                // this callback shows the generic error string.
                                Toast.makeText(MedicalRecordActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void unexpectedError(Throwable t) {
                            runOnUiThread(() -> {
                                kProgressHUD.dismiss();
                                Toast.makeText(MedicalRecordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                            });
                        }
                    });
        } else {
            // When a permission result is not -1, nothing is shown and no request is made; the
            // user has to tap again.
            Toast.makeText(this, R.string.error_permission, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Copies the response body to a timestamped file in the app's internal storage on a background
     * thread, then dismisses the dialog and opens the file on the main thread. The background step
     * returns either the file name or the sentinel 0, and onPostExecute uses that value to choose
     * between the error toast and the viewer.
     */
    @SuppressLint("StaticFieldLeak")
    final void saveFile(ResponseBody body) {

        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Builds the name from the current epoch milliseconds, for example
                // Pdf_123456789.pdf. Later downloads get a new name and do not overwrite earlier
                // files, unless two downloads start in the same millisecond.
                String fileName = "Pdf_" + new Date().getTime() + ".pdf";

                try {
                    InputStream is = body.byteStream();

                    // The file goes in the app's internal files directory. onPostExecute rebuilds
                    // the same path from this directory and the returned name.
                    File destFile = new File(getFilesDir(), fileName);
                    // Copies in 1024-byte chunks; the true argument closes both streams once
                    // copying ends.
                    IOUtils.copyStream(is, new FileOutputStream(destFile), true, 1024);

                } catch (IOException e) {
                    AppLogger.log("Ex", e.getMessage());
                    // "0" marks a failed download
                    fileName = "0";
                }

                return fileName;
            }

            @Override
            protected void onPostExecute(String fileNameFull) {
                super.onPostExecute(fileNameFull);
                kProgressHUD.dismiss();
                // The comparison against the sentinel is safe because a real name always begins
                // with Pdf_ and so can never equal 0.
                if (fileNameFull.equalsIgnoreCase("0")) {
                    Toast.makeText(MedicalRecordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                } else {
                    // The PDF viewer reads the file through the app's FileProvider
                    File file = new File(getFilesDir(), fileNameFull);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority is the package name followed by .fileprovider. It has to match
                    // a FileProvider registered for the app whose paths cover the files directory,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    Uri pdfUri = FileProvider.getUriForFile(MedicalRecordActivity.this, getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(pdfUri, "application/pdf");
                    // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                    // GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
                AppLogger.log("Finished", "Value" + fileNameFull);
            }

        }.execute();
    }


    /**
     * Downloads one specific document: childPosition selects the document inside the record at
     * parentPosition. It uses the same permission check and callback structure as onClick, except
     * that the URL is normalized to contain /api and unknown client errors show the cantdownload
     * message.
     */
    @Override
    public void onParentChildClicked(int parentPosition, int childPosition) {
        int per = MyPermission.requestPermission(this, 2);
        int per2 = MyPermission.requestPermission(this, 3);

        AppLogger.log("Permission", per + "//" + per2);

        if (per == -1 && per2 == -1) {

            kProgressHUD.show();
            String url = null;
            // /api is prefixed only when the display URL does not already start with it. For
            // example, /api/docs/1 becomes baseUrl + /api/docs/1, and /docs/1 also becomes baseUrl
            // + /api/docs/1.
            if (list.get(parentPosition).getViewDocs().get(childPosition).getDisplayUrl().startsWith("/api")) {
                url = ServerConstant.baseUrl + list.get(parentPosition).getViewDocs()
                        .get(childPosition).getDisplayUrl();
            } else {
                url = ServerConstant.baseUrl + "/api" + list.get(parentPosition).getViewDocs()
                        .get(childPosition).getDisplayUrl();
            }
            AppLogger.log("url", url);
            Repository.downloadPatientReport(url)
                    .enqueue(new ServerHandler.MyCallback<ResponseBody>() {
                        @Override
                        public void success(Response<ResponseBody> response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveFile(response.body());
                                }
                            });

                        }

                        @Override
                        public void unauthenticated(Response<?> response) {
                            runOnUiThread(() -> {
                                kProgressHUD.dismiss();
                                prefManger.unAuthorize(MedicalRecordActivity.this);
                            });
                        }

                        @Override
                        public void clientError(Response<?> response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    kProgressHUD.dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        String return_code = jsonObject.getString("return_code");
                                        String return_message = jsonObject.getString("return_message");

                                        Toast.makeText(MedicalRecordActivity.this, " " + return_message,
                                                Toast.LENGTH_SHORT).show();

                                        switch (Integer.parseInt(return_code)) {
                                            case 1001:
                                                prefManger.unAuthorize(MedicalRecordActivity.this);
                                                break;
                                            case 1022:
                                                break;
                                            default:
                                                // Unlike onClick, unknown client-error codes and
                                                // unreadable error bodies here show the cantdownload
                                                // message instead of the generic error.
                                                Toast.makeText(MedicalRecordActivity.this, R.string.cantdownload,
                                                        Toast.LENGTH_SHORT).show();
                                                break;

                                        }

                                    } catch (JSONException e) {
                                        AppLogger.log("JSONException", e.getMessage());
                                        Toast.makeText(MedicalRecordActivity.this, R.string.cantdownload, Toast.LENGTH_SHORT).show();
                                    } catch (IOException e1) {
                                        AppLogger.log("IOException", e1.getMessage());
                                        Toast.makeText(MedicalRecordActivity.this, R.string.cantdownload, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void serverError(Response<?> response) {
                            runOnUiThread(() -> {
                                kProgressHUD.dismiss();
                                Toast.makeText(MedicalRecordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void networkError(IOException e) {
                            runOnUiThread(() -> {
                                kProgressHUD.dismiss();
                                Toast.makeText(MedicalRecordActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void unexpectedError(Throwable t) {
                            runOnUiThread(() -> {
                                kProgressHUD.dismiss();
                                Toast.makeText(MedicalRecordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                            });
                        }
                    });
        } else {
            Toast.makeText(this, R.string.error_permission, Toast.LENGTH_SHORT).show();
        }
    }
}

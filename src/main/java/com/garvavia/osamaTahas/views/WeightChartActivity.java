/*
 * Downloads a weight spreadsheet and plots it as a line chart. init shows the loading state and
 * queues Repository.getVitals, with this activity as the callback. On success the response body is
 * written to an .xls file off the main thread. When the write succeeds, the file is opened in an
 * external viewer on Android N and above, and is parsed with Apache POI on every version.
 * getDataFromExel turns the first row into labelled points and fills their values from the row
 * whose first cell reads "Weight", then drawChart hands the list to ChartLineView. Each error
 * callback switches the screen to an error or offline state.
 */
package com.garvavia.osamaTahas.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.lineChart.ChartLineView;
import com.garvavia.osamaTahas.lineChart.ChartsModel;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerHandler;
import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import retrofit2.Response;

public class WeightChartActivity extends AppCompatActivity implements ServerHandler.MyCallback<ResponseBody> {

    ChartLineView dotsView;
    private PrefManger prefManger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_chart);
        Common.setToolBar(this, R.string.weight_chart);
        bind();
        init();
    }

    private void bind() {
        dotsView = findViewById(R.id.chartLine);
        prefManger = new PrefManger(this);
    }

    private void init() {
        Common.controlViews(this, Status.Views.loading);
        Repository.getVitals().enqueue(this);
    }

    /**
     * Configures title, colours and data on the chart view. It touches views, so it must run on
     * the main thread; here it is reached through onPostExecute.
     */
    public void initChart(List<ChartsModel> list) {
        dotsView.getViewTitle().setText(getString(R.string.weighttracker_title));
        dotsView.getViewTitle().setTextColor(Color.WHITE);
        dotsView.getCanvas().setList(list);
        dotsView.getCanvas().setCirlceColor(Color.parseColor("#F26627"));
        dotsView.getCanvas().setLineColor(Color.LTGRAY);
        dotsView.getCanvas().setxAxisColor(Color.WHITE);
        dotsView.getContainer().setCardBackgroundColor(Color.parseColor("#364242"));
        dotsView.getCanvas().setList(list);
    }


    @Override
    public void success(Response<ResponseBody> response) {
        // The AsyncTask is started from the main thread, and runOnUiThread keeps that true
        // whichever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveFile(response.body());
            }
        });
    }

    @Override
    public void unauthenticated(Response<?> response) {
        // A 401-style response is handed to PrefManger.unAuthorize with this activity.
        runOnUiThread(() -> prefManger.unAuthorize(this));
    }

    @Override
    public void clientError(Response<?> response) {
        runOnUiThread(() -> Common.controlViews(WeightChartActivity.this, Status.Views.error));
    }

    @Override
    public void serverError(Response<?> response) {
        runOnUiThread(() -> Common.controlViews(WeightChartActivity.this, Status.Views.error));
    }

    @Override
    public void networkError(IOException e) {
        runOnUiThread(() -> Common.controlViews(WeightChartActivity.this, Status.Views.offline));
    }

    @Override
    public void unexpectedError(Throwable t) {
        runOnUiThread(() -> Common.controlViews(WeightChartActivity.this, Status.Views.error));
    }

    @SuppressLint("StaticFieldLeak")
    private void saveFile(ResponseBody body) {
        // The file name is xls_ plus the current epoch milliseconds, so each download gets its own
        // file. The string "0" is returned as a failure marker when the copy throws.
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String fileName = "xls_" + new Date().getTime() + ".xls";
                try {
                    InputStream inputStream = body.byteStream();
                    File file = new File(getFilesDir(), fileName);
                    OutputStream outputStream = new FileOutputStream(file);
                    // Copies the response body into the app's private files directory with a
                    // 1024-byte buffer.
                    IOUtils.copyStream(inputStream, outputStream, true, 1024);
                } catch (IOException e) {
                    AppLogger.log("Ex", e.getMessage());
                    fileName = "0";
                }
                return fileName;
            }

            @Override
            protected void onPostExecute(String fileName) {
                super.onPostExecute(fileName);
                // The loading state is cleared before the outcome is checked, so the view state is
                // shown even when the write failed and only a toast reports it.
                Common.controlViews(WeightChartActivity.this, com.garvavia.osamaTahas.layers.Status.Views.view);
                if (fileName.equalsIgnoreCase("0")) {
                    Toast.makeText(WeightChartActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // the viewer app reads the sheet through the app's FileProvider
                        File file = new File(getFilesDir(), fileName);

                        // The authority must match a FileProvider entry declared for this package,
                        // and FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the content
                        // URI.
                        Uri path = FileProvider.getUriForFile(WeightChartActivity.this, getPackageName() + ".fileprovider", file);
                        Intent objIntent = new Intent(Intent.ACTION_VIEW);
                        objIntent.setDataAndType(path, "application/vnd.ms-excel");
                        objIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(objIntent);

                        try {
                            getDataFromExel(file);
                        } catch (IOException e) {
                            AppLogger.log("Exxxx", e.getMessage());
                        }

                    } else {
                        File file = new File(getFilesDir(), fileName);
                        try {
                            getDataFromExel(file);
                        } catch (IOException e) {
                            AppLogger.log("Exxxx", e.getMessage());
                        }
                        AppLogger.log("ITT", "NOT");
                    }
                }
                AppLogger.log("Finished", "Value" + fileName);
            }
        }.execute();

    }

    /**
     * Reads sheet 0 of an HSSF (.xls) workbook. Row 0 creates one ChartsModel per non-first
     * column, labelled with the first five characters of the cell text and value 0. Any later row
     * whose column-0 text equals "Weight", ignoring case, sets values by column, so column c
     * updates list item c-1. A second Weight row would overwrite the first. Other rows are
     * skipped.
     */
    public void getDataFromExel(File file) throws IOException {
        ArrayList<ChartsModel> mChartsModelsItems = new ArrayList<>();
        FileInputStream myInput = new FileInputStream(file);
        POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

        HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
        HSSFSheet mySheet = myWorkBook.getSheetAt(0);

        boolean isHeader;
        Iterator<Row> rowIter = mySheet.rowIterator();
        int rowno = 0;

        while (rowIter.hasNext()) {
            HSSFRow myRow = (HSSFRow) rowIter.next();
            HSSFCell cell = myRow.getCell(0);
            isHeader = false;
            // A null first cell simply marks the row as not the weight row.
            if (cell != null && cell.toString().equalsIgnoreCase("Weight")) {
                isHeader = true;
                Log.e("Cell", "==>" + cell);
            }
            if (rowno != 0 && !isHeader) {
                // only the first row (labels) and the weight row are read.
            } else {
                Iterator<Cell> cellIter = myRow.cellIterator();
                while (cellIter.hasNext()) {
                    HSSFCell myCell = (HSSFCell) cellIter.next();
                    AppLogger.log("B Index", " Index :" + myCell.getColumnIndex() + " -- " + myCell.toString());
                    if (myCell.getColumnIndex() == 0) {
                        // if first column then ignore.
                    } else { // check if first row. if yes then insert items.
                        if (rowno == 0) {
                            // substring(0, 5) needs at least five characters; a header cell
                            // reading "abcdefg" becomes the label "abcde".
                            ChartsModel chartsModel = new ChartsModel(0, myCell.toString().substring(0, 5));
                            mChartsModelsItems.add(chartsModel);
                        } else { // update datas.
                            // check if empty cell then set it as it cant accept empty string as a value while we setting it for graph
                            try {
                                // An empty cell gives 0. Otherwise the text is parsed as a double
                                // and truncated, so "72.8" becomes 72.
                                if (myCell.toString().isEmpty()) {
                                    // set it as zero
                                    AppLogger.log("SD", "EMPTY CELL");
                                    mChartsModelsItems.get(myCell.getColumnIndex() - 1).setValue(0);
                                } else
                                    mChartsModelsItems.get(myCell.getColumnIndex() - 1).setValue((int) Double.parseDouble(myCell.toString()));
                            } catch (Exception e) {
                                // A value that will not parse, or a column with no matching header
                                // item, shows the error state and breaks out of this row's cell
                                // loop only. Rows after it are still read and the chart is still
                                // drawn.
                                AppLogger.log("E", "E" + e.getMessage());
                                runOnUiThread(() -> Common.controlViews(WeightChartActivity.this, Status.Views.error));
                                break;
                            }
                        }
                    }
                }
            }
            // rowno counts every row the iterator returns, so the label row is whichever row comes
            // first, even if it is not sheet row 0.
            rowno++;
        }

        drawChart(mChartsModelsItems);
    }

    /**
     * Logs each label and value pair and then passes the list to initChart.
     */
    private void drawChart(ArrayList<ChartsModel> mChartsModelsItems) {
        for (int i = 0; i < mChartsModelsItems.size(); i++)
            AppLogger.log("Final Data", "Index of " + i + " with label " + mChartsModelsItems.get(i).getLabel() + " and value " + mChartsModelsItems.get(i).getValue());
        initChart(mChartsModelsItems);
    }
}

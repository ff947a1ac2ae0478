/*
 * Tests of the medical record list and the weight chart, which load their data from the server
 * once a user is signed in and storage access is granted. The record test follows a tapped
 * document through its download into the app's files folder and into a viewer intent that receives
 * a content URI with read permission. The chart tests check the weights parsed from a spreadsheet,
 * the value shown for a tapped point, and the parsing of numeric cells.
 */
package com.garvavia.osamaTahas.views;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.lineChart.ChartsModel;
import com.garvavia.osamaTahas.lineChart.LineChart;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical records and the weight chart, downloaded from the server. */
public class RecordsTest extends AppTest {

    @Before
    public void signInWithStorage() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** FileProvider keeps the files folder it first saw, but each test has a folder of its own. */
    @Before
    public void forgetTheFileProvidersFolder() throws Exception {
        // sCache is FileProvider's private static cache; clearing it makes the provider resolve
        // this test's files folder afresh.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void medicalRecordDownloadsAndOpensThePdf() throws Exception {
        MedicalRecordActivity records = Robolectric.buildActivity(MedicalRecordActivity.class).setup().get();
        RecyclerView visits = records.findViewById(R.id.rvMedicalRecord);
        // Visits arrive asynchronously, so the test waits for the first item before counting.
        waitFor(() -> visits.getAdapter().getItemCount() > 0);
        assertEquals(2, visits.getAdapter().getItemCount());
        View visit = item(visits, 0);
        assertEquals("Visit of 12/01/2026", text(visit.findViewById(R.id.tvLabel)));
        RecyclerView documents = visit.findViewById(R.id.rvReports);
        // The second document of the first visit, the one opened below.
        assertEquals("Diet plan", text(item(documents, 1).findViewById(R.id.tvName)));

        item(documents, 1).performClick();
        // The viewer only starts once the download has finished.
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // kept in the app's own files and handed to the viewer through its FileProvider
        assertEquals("content", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // This assumes the URI's last segment is the file's name directly inside getFilesDir().
        byte[] pdf = Files.readAllBytes(new File(records.getFilesDir(), viewer.getData().getLastPathSegment()).toPath());
        // ISO-8859-1 maps every byte to one char, so the binary PDF becomes a string without loss
        // and can be searched for the header and for the plain-text title.
        assertTrue(new String(pdf, "ISO-8859-1").startsWith("%PDF"));
        assertTrue(new String(pdf, "ISO-8859-1").contains("Diet plan"));
    }

    @Test
    public void weightChartDrawsTheWeightRowAndShowsATappedValue() {
        WeightChartActivity chart = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
        LineChart line = chart.findViewById(R.id.canvas);
        waitFor(() -> !line.getList().isEmpty());
        List<ChartsModel> weights = line.getList();
        assertEquals(4, weights.size());
        assertEquals("12/01", weights.get(0).getLabel());
        int[] expected = {96, 93, 91, 88};
        for (int i = 0; i < 4; i++)
            assertEquals(expected[i], weights.get(i).getValue());
        // Loading the chart also started a viewer for the downloaded .xls through the same
        // FileProvider.
        Intent sheet = shadowOf(chart).getNextStartedActivity();
        assertEquals("application/vnd.ms-excel", sheet.getType());
        assertEquals("content", sheet.getData().getScheme());
        assertTrue(new File(chart.getFilesDir(), sheet.getData().getLastPathSegment()).isFile());

        // Measure and layout give the chart its 700 by 500 size, which drawing and the touch
        // mapping below need.
        int width = 700, height = 500;
        line.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        line.layout(0, 0, width, height);
        line.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
        // The touch point assumes LineChart spaces four points a quarter of the inner width apart
        // and scales values against the largest weight plus 10 (96 + 10 = 106). With padding of 12
        // px, bottom = 500 - 36 = 464, x = 12 + 676 / 4 = 181 and y = 464 - 93 * 464 / 106, about
        // 56.9, which is the second point, 93.
        float padding = LineChart.convertDpToPixel(12, chart);
        float bottom = height - (padding * 2 + 12);
        float x = padding + (width - padding * 2) / 4;
        float y = bottom - 93 * bottom / (96 + 10);
        // A single ACTION_DOWN on the point is enough to show the value box.
        line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        TextView box = chart.findViewById(R.id.box);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("93", text(box));
    }

    @Test
    public void weightChartReadsReadingsStoredAsNumbers() throws Exception {
        WeightChartActivity chart = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
        // Builds a one-reading sheet whose weight cell is numeric (a double 96), with labels in
        // column 0, dates in row 0 and weights in row 1, so the parser must read numeric cells as
        // well as text.
        File sheet = new File(chart.getFilesDir(), "numbers.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(); OutputStream out = new FileOutputStream(sheet)) {
            Sheet vitals = book.createSheet("Vitals");
            Row dates = vitals.createRow(0), weight = vitals.createRow(1);
            dates.createCell(0).setCellValue("Vital");
            weight.createCell(0).setCellValue("Weight");
            dates.createCell(1).setCellValue("12/01/2026");
            weight.createCell(1).setCellValue(96);
            book.write(out);
        }
        // getDataFromExel is called directly and the list is read straight afterwards, so the test
        // relies on it filling the chart synchronously.
        chart.getDataFromExel(sheet);
        List<ChartsModel> weights = ((LineChart) chart.findViewById(R.id.canvas)).getList();
        assertEquals(1, weights.size());
        assertEquals(96, weights.get(0).getValue());
    }
}

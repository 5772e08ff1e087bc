/*
 * Fills a spinner from a string array. Both methods use the platform single-choice row for the
 * open drop-down and differ only in the layout for the closed view. A change to the adapter setup
 * in one therefore likely belongs in the other too.
 */
package mina.apptool.com.alsta.util;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fontstyle.R;

public class SpinnerHelper {
    public static void setupSpinner(Context context, Spinner spinner, String[] item) {
        // Reading the length here throws on a null array before any adapter is built.
        Log.d("SpinnerHelper","item : " + item.length);
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(
                context,
                R.layout.layout_spinner,
                item
        );
        // The drop-down rows show a radio mark beside the selected entry.
        spinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_list_item_single_choice);
        spinner.setAdapter(spinnerAdapter);
    }
    public static void setupLanguageSpinner(Context context, Spinner spinner, String[] item) {
        Log.d("SpinnerHelper","item : " + item.length);
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(
                context,
                R.layout.layout_spinner_language,
                item
        );
        spinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_list_item_single_choice);
        spinner.setAdapter(spinnerAdapter);
    }
}

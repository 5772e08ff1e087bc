/*
 * Hosts one text-styling section at a time in a single container and lets the user switch sections
 * from a three-slot bottom bar. showFragment swaps in a CoolTextFragment, sets the screen title
 * and relabels the bar from that title. Those bar labels are the state that onClick reads to
 * choose the next section. onCreate must find every view before its first showFragment call,
 * because that call writes to the bar views, and it binds the click listeners afterwards. Public
 * show and hide methods let callers outside the activity toggle the progress bar, message text and
 * emoji spinner.
 */
package mina.apptool.com.alsta.CoolText;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.fontstyle.R;

public class CoolActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txtMessage;
    public Spinner emojiSpinner;
    CardView bottomCard;
    TextView titleFirst;
    TextView titleSecond;
    TextView titleThird;
    LinearLayout layoutFirst;
    LinearLayout layoutSecond;
    LinearLayout layoutThird;
    ImageView iconFirst;
    ImageView iconSecond;
    ImageView iconThird;
    Toolbar toolbar;
    ProgressBar progressBar;
    /**
     * Holds the section opened first; onCreate replaces this initial value with the intent's
     * "Fancytext" extra.
     */
    String currentTitle = "Tạo kiểu chữ";

    /**
     * Routes all three bar slots to onClick, which tells them apart by view id.
     */
    private void bindClickListeners(){
        layoutFirst.setOnClickListener(this);
        layoutSecond.setOnClickListener(this);
        layoutThird.setOnClickListener(this);
    }
    /**
     * Replaces whatever is in the layout_contain container, so only one section fragment is shown
     * at a time. The title string both labels the screen and selects the bar layout below.
     */
    public void showFragment(Fragment fragment, String title){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_contain, fragment);
        transaction.commit();
        setTitle(title);
        // The bottom bar offers the three sections other than the current one
        switch (title){
            case "Đã lưu":
                bottomCard.setVisibility(View.VISIBLE);
                titleFirst.setText("Ký hiệu");
                iconFirst.setImageResource(R.drawable.ic_kihieu);
                titleSecond.setText("Emoji");
                iconSecond.setImageResource(R.drawable.ic_emoji);
                titleThird.setText("Tạo kiểu chữ");
                iconThird.setImageResource(R.drawable.ic_pencil_edit_button);
                break;
            case "Emoji":
                bottomCard.setVisibility(View.VISIBLE);
                titleFirst.setText("Đã lưu");
                iconFirst.setImageResource(R.drawable.ic_star);
                titleSecond.setText("Tạo kiểu chữ");
                iconSecond.setImageResource(R.drawable.ic_pencil_edit_button);
                titleThird.setText("Ký hiệu");
                iconThird.setImageResource(R.drawable.ic_kihieu);
                break;
            case "Tạo kiểu chữ":
                bottomCard.setVisibility(View.VISIBLE);
                titleFirst.setText("Ký hiệu");
                iconFirst.setImageResource(R.drawable.ic_kihieu);
                titleSecond.setText("Emoji");
                iconSecond.setImageResource(R.drawable.ic_emoji);
                titleThird.setText("Đã lưu");
                iconThird.setImageResource(R.drawable.ic_star);
                break;
            case "Ký hiệu":
                bottomCard.setVisibility(View.VISIBLE);
                titleFirst.setText("Emoji");
                iconFirst.setImageResource(R.drawable.ic_emoji);
                titleSecond.setText("Đã lưu");
                iconSecond.setImageResource(R.drawable.ic_star);
                titleThird.setText("Tạo kiểu chữ");
                iconThird.setImageResource(R.drawable.ic_pencil_edit_button);
                break;
            // The "Fancytext" title hides the whole bar instead of relabeling it. A title that
            // matches no case leaves the bar's labels, icons and visibility as they were.
            case "Fancytext":  bottomCard.setVisibility(View.GONE);
                break;
        }


    }
    public void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Hiding uses GONE rather than INVISIBLE here and in the other hide methods, so the hidden
     * view also gives up its layout space.
     */
    public void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }
    public void showMessage(){
        txtMessage.setVisibility(View.VISIBLE);
    }
    public void hideMessage(){
        txtMessage.setVisibility(View.GONE);
    }
    public void showSpinner(){
        emojiSpinner.setVisibility(View.VISIBLE);
    }
    public void hideSpinner(){
        emojiSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
       // Each click passes the same label text as both the fragment argument and the title, so
       // showFragment relabels the bar for the section just opened. For example, from "Tạo kiểu
       // chữ" a click on layout1 reads titleSecond, which holds "Emoji", and opens that section.
       switch (view.getId()){
           case R.id.layout1:
               showFragment(CoolTextFragment.newInstance(titleSecond.getText().toString()), titleSecond.getText().toString());
               break;
           case R.id.layout2:
               showFragment(CoolTextFragment.newInstance(titleThird.getText().toString()), titleThird.getText().toString());
               break;
           case R.id.layout3:
               showFragment(CoolTextFragment.newInstance(titleFirst.getText().toString()), titleFirst.getText().toString());
               break;

       }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool);
        // All bar views are looked up before the showFragment call below, because that call writes
        // to the bar's texts, icons and card visibility.
        bottomCard = findViewById(R.id.layoutbottom);
        titleFirst = findViewById(R.id.txtTitle1);
        titleSecond = findViewById(R.id.txtTitle2);
        titleThird = findViewById(R.id.txtTitle3);
        layoutFirst = findViewById(R.id.layout1);
        layoutSecond = findViewById(R.id.layout2);
        layoutThird = findViewById(R.id.layout3);
        iconFirst = findViewById(R.id.img1);
        iconSecond = findViewById(R.id.img2);
        iconThird = findViewById(R.id.img3);
        txtMessage = findViewById(R.id.txtMessage);
        emojiSpinner = findViewById(R.id.spiner_emoji);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressBar = findViewById(R.id.progess_load);
        // The section to open first comes from the launching intent under the "Fancytext" key and
        // is used for the toolbar title, the fragment and the bar layout.
        currentTitle = getIntent().getStringExtra("Fancytext");
        toolbar.setTitle(currentTitle);
        // Shows the toolbar's up arrow; a tap on it arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showFragment(CoolTextFragment.newInstance(currentTitle), currentTitle);
        bindClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button, and any other menu item falls
        // through to the default handling.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

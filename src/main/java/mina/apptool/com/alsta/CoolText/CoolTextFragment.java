/*
 * One screen with four modes, picked by the string passed to the constructor: build styled text
 * from typed input, list saved texts, or browse symbols or emoji fetched by LoadTask. In text mode
 * each edit splits the input with TextSplitter and wraps every piece with the left, center and
 * right symbols chosen in three spinners; those choices persist in settings. In the symbol and
 * emoji modes a first request fetches a category list that fills the activity's emojiSpinner.
 * Picking a category issues a second request whose result fills a grid or a list, and tapping a
 * symbol appends it to the input. All responses return through the single TaskRunner built in
 * initCallback.
 */
package mina.apptool.com.alsta.CoolText;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.a.a.model.Record;
import com.a.a.task.TaskRunner;
import com.fontstyle.R;
import mina.apptool.com.alsta.database.NameDao;
import mina.apptool.com.alsta.keys.EmojiKeys;
import mina.apptool.com.alsta.keys.ItemKeys;
import mina.apptool.com.alsta.keys.SymbolKeys;
import mina.apptool.com.alsta.tasks.LoadTask;
import mina.apptool.com.alsta.util.ClipTextUtils;
import mina.apptool.com.alsta.util.SpinnerHelper;
import mina.apptool.com.alsta.util.TextSplitter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CoolTextFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * Serves both as the left spinner's entries and as the lookup table in onItemSelected, so
     * position N in the spinner is element N here; the center and right arrays below follow the
     * same rule.
     */
    private String[] leftSymbols = new String[] { "Tr\u00e1i", "\u25e5\u1f66\u0267\u25e4", "\u1d33\u1d52\u1d48\u4e61",
			"\u1d48\u02b3\u1d49\u1d43\u1d50\u4e61", "\u0e56\u06e3\u06dc\u04a8\u017e\u4e61", "\u0192\u3055\u2192",
			"\u13ae\u13c1\u4e36", "\u0271\u221a\u03c1\ufe35", "\u0e56ACE\u272a", "\u10e6\u13e0\u13ae\u10e6",
			"\ua9c1\u0f3a", "\u0fd0", "\u0994", "\u098c", "\u265a", "\u2655", "\u273f", "\u2744", "\u2764", "\u30c4",
			"\u30c3", "\u2606", "\u27bb\u2765", "\u2756\ufe35", "\u203f\u2736", "\ufe35\u2730", "\u270e\ufe4f",
			"\ufe4f\u270d", "\ufe35\u2763", "\ufe4f\u2763", "\u30df\u2605", "\u2605\u5f61", "\u0e56", "\u25b2",
			"\u25c7", "\u25c6", "\u2620", "\u2763", "\u27bb", "\u270e", "\u2613", "\u10e6", "\u2602", "\u2766",
			"\u2617", "\ufe4f", "\u2756", "\u06f6", "\u271a", "\u029a\u025e", "\u2570\u261c", "\u261e\u256f", "\u2714",
			"\u273e", "\u2665", "\u266a", "\u25cf", "\u25a0", "\u270c", "\u261d", "\u2625", "\u30c3", "\u265c",
			"\u271f", "\u2756", "\u0e56\u06e3\u06dc", "\u2726", "\u273c", "\u22b9\u22b1", "\u22b0\u22b9",
			"\u2570\u2765", "\u21ad", "\u275b\u275c", "\u2086\u2087\u2088\u2089", "\ufe35\u277b\u277e", "\ufe35\u2079",
			"\ufe35\u00b9\u2070", "\ufe35\u00b9\u00b9", "\ufe35\u00b9\u00b2", "\ufe35\u00b9\u2076",
			"\ufe35\u00b9\u2079", "\ufe35\u00b2\u2070", "\ufe35\u00b3\u2074", "\ufe35\u00b3\u2076",
			"\ufe35\u2078\u2078", "\ufe35\u2079\u2070", "\ufe35\u2079\u00b9", "\ufe35\u2079\u00b2",
			"\ufe35\u2079\u00b3", "\ufe35\u2079\u2074", "\ufe35\u2079\u2075", "\ufe35\u2079\u2076",
			"\ufe35\u2079\u2077", "\ufe35\u2079\u2078", "\ufe35\u2079\u2079", "\ufe35\u00b2\u2070\u2070\u2070",
			"\ufe35\u00b2\u2070\u2070\u00b9", "\ufe35\u00b2\u2070\u2070\u00b2", "\ufe35\u00b2\u2070\u2070\u2074",
			"\ufe35\u00b2\u2070\u2070\u2075", "\u20a0", "\u2122", "\u2120", "\u1d3e\u1d3f\u1d3c\u30b7",
			"\u1d5b\u1db0\u30b7", "\u0e56\u00b2\u2074\u02b1" };
	private String[] centerSymbols = new String[] { "Gi\u1eefa", "\u033f\u033f\u00a0", "\u0fd0", "\u0994", "\u098c",
			"\u265a", "\u2655", "\u273f", "\u2744", "\u2764", "\u30c4", "\u30c3", "\u2606", "\u27bb\u2765",
			"\u2756\ufe35", "\u203f\u2736", "\ufe35\u2730", "\u270e\ufe4f", "\ufe4f\u270d", "\ufe35\u2763",
			"\ufe4f\u2763", "\u30df\u2605", "\u2605\u5f61", "\u0e56", "\u25b2", "\u25c7", "\u25c6", "\u2620", "\u2763",
			"\u27bb", "\u270e", "\u2613", "\u10e6", "\u2602", "\u2766", "\u2617", "\ufe4f", "\u2756", "\u06f6",
			"\u271a", "\u029a\u025e", "\u2570\u261c", "\u261e\u256f", "\u2714", "\u273e", "\u2665", "\u266a", "\u25cf",
			"\u25a0", "\u270c", "\u261d", "\u2625", "\u30c3", "\u265c", "\u271f", "\u2756", "\u0e56\u06e3\u06dc",
			"\u2726", "\u273c", "\u22b9\u22b1", "\u22b0\u22b9", "\u2570\u2765", "\u21ad", "\u275b\u275c",
			"\u2086\u2087\u2088\u2089", "\ufe35\u277b\u277e", "\ufe35\u2079", "\ufe35\u00b9\u2070",
			"\ufe35\u00b9\u00b9", "\ufe35\u00b9\u00b2", "\ufe35\u00b9\u2076", "\ufe35\u00b9\u2079",
			"\ufe35\u00b2\u2070", "\ufe35\u00b3\u2074", "\ufe35\u00b3\u2076", "\ufe35\u2078\u2078",
			"\ufe35\u2079\u2070", "\ufe35\u2079\u00b9", "\ufe35\u2079\u00b2", "\ufe35\u2079\u00b3",
			"\ufe35\u2079\u2074", "\ufe35\u2079\u2075", "\ufe35\u2079\u2076", "\ufe35\u2079\u2077",
			"\ufe35\u2079\u2078", "\ufe35\u2079\u2079", "\ufe35\u00b2\u2070\u2070\u2070",
			"\ufe35\u00b2\u2070\u2070\u00b9", "\ufe35\u00b2\u2070\u2070\u00b2", "\ufe35\u00b2\u2070\u2070\u2074",
			"\ufe35\u00b2\u2070\u2070\u2075", "\u20a0", "\u2122", "\u2120", "\u1d3e\u1d3f\u1d3c\u30b7",
			"\u1d5b\u1db0\u30b7", "\u0e56\u00b2\u2074\u02b1" };
	private String[] rightSymbols = new String[] { "Ph\u1ea3i", "\u0f3b\ua9c2", "\u0fd0", "\u0994", "\u098c",
			"\u265a", "\u2655", "\u273f", "\u2744", "\u2764", "\u30c4", "\u30c3", "\u2606", "\u27bb\u2765",
			"\u2756\ufe35", "\u203f\u2736", "\ufe35\u2730", "\u270e\ufe4f", "\ufe4f\u270d", "\ufe35\u2763",
			"\ufe4f\u2763", "\u30df\u2605", "\u2605\u5f61", "\u0e56", "\u25b2", "\u25c7", "\u25c6", "\u2620", "\u2763",
			"\u27bb", "\u270e", "\u2613", "\u10e6", "\u2602", "\u2766", "\u2617", "\ufe4f", "\u2756", "\u06f6",
			"\u271a", "\u029a\u025e", "\u2570\u261c", "\u261e\u256f", "\u2714", "\u273e", "\u2665", "\u266a", "\u25cf",
			"\u25a0", "\u270c", "\u261d", "\u2625", "\u30c3", "\u265c", "\u271f", "\u2756", "\u0e56\u06e3\u06dc",
			"\u2726", "\u273c", "\u22b9\u22b1", "\u22b0\u22b9", "\u2570\u2765", "\u21ad", "\u275b\u275c",
			"\u2086\u2087\u2088\u2089", "\ufe35\u277b\u277e", "\ufe35\u2079", "\ufe35\u00b9\u2070",
			"\ufe35\u00b9\u00b9", "\ufe35\u00b9\u00b2", "\ufe35\u00b9\u2076", "\ufe35\u00b9\u2079",
			"\ufe35\u00b2\u2070", "\ufe35\u00b3\u2074", "\ufe35\u00b3\u2076", "\ufe35\u2078\u2078",
			"\ufe35\u2079\u2070", "\ufe35\u2079\u00b9", "\ufe35\u2079\u00b2", "\ufe35\u2079\u00b3",
			"\ufe35\u2079\u2074", "\ufe35\u2079\u2075", "\ufe35\u2079\u2076", "\ufe35\u2079\u2077",
			"\ufe35\u2079\u2078", "\ufe35\u2079\u2079", "\ufe35\u00b2\u2070\u2070\u2070",
			"\ufe35\u00b2\u2070\u2070\u00b9", "\ufe35\u00b2\u2070\u2070\u00b2", "\ufe35\u00b2\u2070\u2070\u2074",
			"\ufe35\u00b2\u2070\u2070\u2075", "\u20a0", "\u2122", "\u2120", "\u1d3e\u1d3f\u1d3c\u30b7",
			"\u1d5b\u1db0\u30b7", "\u0e56\u00b2\u2074\u02b1" };

	RecyclerView recycler;
	CoolTextAdapter textAdapter;
	EmojiAdapter symbolAdapter;
	CoolTextAdapter2 savedAdapter;
	EditText nameInput;
	private CardView spinnerCard;
	private Spinner leftSpinner;
	private Spinner centerSpinner;
	private Spinner rightSpinner;
	private ImageView copyButton;
	private ImageView deleteButton;
	RelativeLayout headerLayout;
	private LoadTask requestTask;
	private TaskRunner responseCallback;
	/**
	 * Holds the current left, center and right symbols under the EmojiKeys keys. Every text edit
	 * reads them, spinner picks write them, and clearing the input resets them to empty strings.
	 */
	private Record settings = new Record();
	private String mode = "T\u1ea1o ki\u1ec3u ch\u1eef";
	/**
	 * Category names that match items index for index. They are rebuilt from each category-list
	 * response to fill the activity's emojiSpinner.
	 */
	private String[] itemNames = new String[] { "" };
	ArrayList<Record> items = new ArrayList<>();
	/**
	 * Set when a category is picked and read when that category's symbols arrive; true selects a
	 * one-column list instead of the five-column grid.
	 */
	public boolean compact = false;

	/**
	 * Used when the system restores the fragment; it keeps the default mode.
	 */
	public CoolTextFragment() {
	}

	/**
	 * Sets the mode string that setupMode switches on; newInstance goes through here.
	 */
	@SuppressLint("ValidFragment")
	public CoolTextFragment(String mode) {
		this.mode = mode;
	}

	/**
	 * Always starts a LoadTask with task type 1 and carries the caller's type inside the record
	 * under "type". The response therefore arrives in the type 1 branch of dispatch, whichever
	 * mode asked for it.
	 */
	private void sendRequest(String url, int type) {
		((CoolActivity) getActivity()).showProgress();
		Record record = new Record();
		record.putString(ItemKeys.urlKey, url);
		record.putInt("type", type);
		requestTask = new LoadTask(responseCallback, 1, getActivity());
		requestTask.putParam("parram", record);
		requestTask.startTask();
	}

	private void setupSpinners() {
		SpinnerHelper.setupSpinner(getActivity(), leftSpinner, leftSymbols);
		SpinnerHelper.setupSpinner(getActivity(), centerSpinner, centerSymbols);
		SpinnerHelper.setupSpinner(getActivity(), rightSpinner, rightSymbols);
		leftSpinner.setOnItemSelectedListener(this);
		centerSpinner.setOnItemSelectedListener(this);
		rightSpinner.setOnItemSelectedListener(this);
	}

	/**
	 * Runs once per view creation, after initCallback. A mode string that matches no case leaves
	 * every view as inflated and sends no request.
	 */
	private void setupMode() {
		switch (mode) {
			case "T\u1ea1o ki\u1ec3u ch\u1eef":
				showTextMode();
				textAdapter = new CoolTextAdapter(getActivity());
				nameInput.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						String input = s.toString().trim();
						// Clearing the input also clears the stored symbol choices, so the next
						// text starts with no prefix, suffix or separator even though the spinners
						// still show their last picks.
						if (input.isEmpty()) {
							textAdapter.setItems(new ArrayList<Record>());
							settings.putString(EmojiKeys.rightKey, "");
							settings.putString(EmojiKeys.leftKey, "");
							settings.putString(EmojiKeys.centerKey, "");
							return;
						}

						// Example: with left "A", center "-" and right "B", the piece "x y" has
						// its space replaced to give "x-y", and the stored text becomes "Ax-yB".
						ArrayList<Record> records = TextSplitter.split(input);
						String leftSymbol = settings.getStringOrDefault(EmojiKeys.leftKey, "");
						String rightSymbol = settings.getStringOrDefault(EmojiKeys.rightKey, "");
						String centerSymbol = settings.getStringOrDefault(EmojiKeys.centerKey, "");

						for (Record record : records) {
							String text = record.getString(SymbolKeys.inputKey).trim();
							// Only inner spaces are replaced, since the text was trimmed on the
							// line above. With an empty center symbol the words are simply joined.
							if (text.contains(" "))
								text = text.replace(" ", centerSymbol);
							record.putString(SymbolKeys.symbolKey, leftSymbol + text + rightSymbol);
							// Left, center and right are stored on the record beside the finished text,
							// so a later spinner choice keeps the other two.
							record.putString(EmojiKeys.rightKey, rightSymbol);
							record.putString(EmojiKeys.leftKey, leftSymbol);
							record.putString(EmojiKeys.centerKey, centerSymbol);
						}
						textAdapter.setItems(records);

						recycler.setAdapter(textAdapter);
					}
				});

				setupSpinners();

				break;
			case "\u0110\u00e3 l\u01b0u":
				showSavedMode();
				// The activity's empty-state message is hidden or shown depending on whether
				// NameDao returns any saved names.
				if (NameDao.loadNames().size() > 0)
					((CoolActivity) getActivity()).hideMessage();
				else
					((CoolActivity) getActivity()).showMessage();
				savedAdapter = new CoolTextAdapter2(getActivity());
				savedAdapter.setItems(NameDao.loadNames());
				recycler.setAdapter(savedAdapter);
				break;
			case "K\u00fd hi\u1ec7u":
				showSymbolMode();
				// Both this type 0 request and the Emoji mode's type 2 request answer with a
				// category list. Only type 0 lets its first category switch to the compact list
				// layout.
				requestByType(0);
				break;
			case "Emoji":
				showSymbolMode();
				((CoolActivity) getActivity()).showSpinner();
				requestByType(2);
				break;
		}
	}

	private void showTextMode() {

		headerLayout.setVisibility(View.VISIBLE);
		spinnerCard.setVisibility(View.VISIBLE);
		nameInput.setVisibility(View.VISIBLE);
		copyButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.VISIBLE);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nameInput.setText("");
			}
		});
		((CoolActivity) getActivity()).hideMessage();
		((CoolActivity) getActivity()).hideSpinner();
		nameInput.setHint(getResources().getString(R.string.nhap_chu_thuong));
	}

	private void showSavedMode() {
		spinnerCard.setVisibility(View.GONE);
		nameInput.setVisibility(View.GONE);
		copyButton.setVisibility(View.GONE);
		headerLayout.setVisibility(View.GONE);
		((CoolActivity) getActivity()).hideSpinner();
	}

	private void showSymbolMode() {
		// A new EmojiAdapter is built before any request, so the type 1 branch of dispatch has an
		// adapter to fill; in text and saved modes this field stays null.
		symbolAdapter = new EmojiAdapter(getActivity());
		spinnerCard.setVisibility(View.GONE);
		nameInput.setVisibility(View.VISIBLE);
		copyButton.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.VISIBLE);
		((CoolActivity) getActivity()).showSpinner();
		copyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nameInput.getText().toString().isEmpty()) {
					Toast.makeText(getActivity(), getResources().getString(R.string.khong_duoc_bo_trong), Toast.LENGTH_LONG).show();
				} else {
					ClipTextUtils.copyText(getActivity(), nameInput.getText().toString());
				}
			}
		});
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nameInput.setText("");
			}
		});
		// A tapped symbol is appended to the end of the current input, not inserted at the cursor.
		symbolAdapter.setListener(new EmojiAdapter.OnSymbolClickListener() {
			@Override
			public void onSymbolClick(String emoji) {
				String name = nameInput.getText().toString();
				name = name.concat(emoji);
				nameInput.setText(name);
			}
		});
		((CoolActivity) getActivity()).hideMessage();
		nameInput.setHint(getResources().getString(R.string.chon_ky_hieu_duoi));
	}

	public static CoolTextFragment newInstance(String mode) {
		return new CoolTextFragment(mode);
	}

	/**
	 * Unlike sendRequest, the task type here is the argument itself and the parameter record is
	 * empty.
	 */
	private void requestByType(int type) {
		((CoolActivity) getActivity()).showProgress();
		requestTask = new LoadTask(responseCallback, type, getActivity());
		requestTask.putParam("parram", new Record());
		requestTask.startTask();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cool_text_fm, container, false);
		nameInput = view.findViewById(R.id.edtName);
		recycler = view.findViewById(R.id.recycler);
		spinnerCard = view.findViewById(R.id.layoutSpiner);
		leftSpinner = view.findViewById(R.id.spiner_symbol_left);
		centerSpinner = view.findViewById(R.id.spiner_symbol_center);
		rightSpinner = view.findViewById(R.id.spiner_symbol_right);
		copyButton = view.findViewById(R.id.btnCopy);
		deleteButton = view.findViewById(R.id.btnDelete);
		headerLayout = view.findViewById(R.id.layoutHeader);
		recycler.setHasFixedSize(true);
		recycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
		// initCallback must run before setupMode, because setupMode may start a request at once
		// and LoadTask receives responseCallback when it is constructed. The views must be found
		// first as well, since setupMode uses them.
		initCallback();
		setupMode();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Every handler reaches the activity through getActivity() cast to CoolActivity, so responses
	 * must arrive while the fragment is attached to that activity.
	 */
	public void initCallback() {
		responseCallback = new TaskRunner() {
			@Override
			public void dispatch(int type, Object response, String error) {
				super.dispatch(type, response, error);
				((CoolActivity) getActivity()).hideProgress();
				switch (type) {
					// type 1 delivers the symbols of one category, types 0 and 2 deliver the category list
					case 1:
						// The response is cast unchecked, so a type 1 response must be an
						// ArrayList of Record.
						ArrayList<Record> list = (ArrayList<Record>) response;
						if (list.size() < 0) {
							return;
						}
						// compact was set by the category pick that sent this request, so the
						// layout follows that pick.
						if (compact)
							recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
						else
							recycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
						symbolAdapter.setItems(list);
						recycler.setAdapter(symbolAdapter);
						break;
					// Case 0 falls through to case 2; a break here would drop the handling of type 0.
					case 0:
					case 2:
						ArrayList<Record> answer = (ArrayList<Record>) response;
						if (answer.size() < 1) {
							return;
						}
						// The category records are kept so that a later pick can read its URL at
						// the same position it has in itemNames.
						items = answer;
						itemNames = new String[items.size()];
						for (int i = 0; i < items.size(); i++) {
							itemNames[i] = items.get(i).getString(ItemKeys.nameKey);
						}
						SpinnerHelper.setupLanguageSpinner(
								getActivity(), ((CoolActivity) getActivity()).emojiSpinner,
								itemNames
						);
						((CoolActivity) getActivity()).emojiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
								// type is the kind of category-list response, captured by this
								// listener. Only the first category of a type 0 list turns compact
								// on, and every other pick turns it off. symbolAdapter is checked
								// because it may be null when no symbol mode built one.
								if (position == 0 && type == 0) {
									compact = true;
									if (symbolAdapter != null)
										symbolAdapter.setCompact(compact);
								}
								else {
									compact = false;
									if (symbolAdapter != null)
										symbolAdapter.setCompact(compact);
								}
								// Example: picking position 2 of a type 2 list sends that
								// category's URL with 2 stored in the record, and the answer comes
								// back as type 1.
								sendRequest(items.get(position).getString(ItemKeys.urlKey), type);
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});
						break;
				}
			}

			@Override
			public void dispatch(int type, String error) {
				super.dispatch(type, error);
				// The error message is shown as the toast text.
				Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
				((CoolActivity) getActivity()).hideProgress();
			}
		};
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's rows are copied into a new list before they are changed, since setItems
		// clears the adapter's own list before adding.
		ArrayList<Record> result = new ArrayList<>();
		result.addAll(textAdapter.getItems());
		// With no rows yet, the pick returns before anything is stored in settings.
		if (result.size() < 1)
			return;
		// Each spinner changes only its own part of the current rows and stores its pick in
		// settings, so the next text edit rebuilds the rows with all three picks.
		switch (parent.getId()) {
			case R.id.spiner_symbol_left:
				String leftPart = leftSymbols[position];
				settings.putString(EmojiKeys.leftKey, leftPart);
				result = ClipTextUtils.addPrefix(result, leftPart);
				break;
			case R.id.spiner_symbol_center:
				String centerPart = centerSymbols[position];
				settings.putString(EmojiKeys.centerKey, centerPart);
				result = ClipTextUtils.replaceSpaces(result, centerPart);
				break;
			case R.id.spiner_symbol_right:
				String rightPart = rightSymbols[position];
				settings.putString(EmojiKeys.rightKey, rightPart);
				result = ClipTextUtils.addSuffix(result, rightPart);
				break;
			default:
				return;
		}
		textAdapter.setItems(result);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}

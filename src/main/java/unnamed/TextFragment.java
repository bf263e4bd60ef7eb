/*
 * Builds each page in code, choosing its content by the pager position read from the fragment
 * arguments. Option taps write the static choice fields directly. Font and colour taps also
 * restyle the activity's EditText, which is found by id, so the hosting activity must contain that
 * view. Both opacity seek bars use this fragment as their listener and are told apart by the
 * page's position. Because the fields are static, choices outlive a recreated page, and the seek
 * bars and the shadow box start from them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import frames.photoframe.birthdayframe.R;

/**
 * One page of the text panel, picked by its pager position: 0 keyboard (empty), 1 font, 2 colour
 * and text opacity, 3 background, background opacity and shadow. The choices live in the static
 * fields, which the editor reads for a new sticker; font, colour and opacity also go to the
 * editor's EditText, which an edited sticker copies.
 */
public class TextFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Null until a font option is tapped.
     */
    public static Typeface font;
    public static int textColor = Color.WHITE;
    public static int colorMode;
    /**
     * A percentage from 0 to 100, matching the seek bar's max.
     */
    public static int textOpacity = 100;
    public static int backgroundOpacity = 100;
    public static boolean hasBackground;
    /**
     * 0 means fillValue is a colour, 1 means it is a drawable resource id; both matter only while
     * hasBackground is true.
     */
    public static int backgroundType;
    public static int fillValue;
    /**
     * All three are set together: dp(2) each when the shadow box is checked, 0 when unchecked. The
     * box reads shadowRadius > 0 back as checked.
     */
    public static float shadowDx, shadowDy, shadowRadius;
    public static int shadowColor;

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE};
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // FragmentPagerItem stores the page index in the arguments. Position 0, or any value other
        // than 1 to 3, gives an empty page.
        position = FragmentPagerItem.getPosition(getArguments());
        if (position == 1) {
            LinearLayout row = addRow(page);
            Typeface[] fonts = {Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE, Typeface.DEFAULT_BOLD,
                    Typeface.createFromAsset(getActivity().getAssets(), "Nexa Light.otf")};
            for (final Typeface typeface : fonts) {
                TextView option = label("Abc");
                option.setTypeface(typeface);
                addOption(row, option, ViewGroup.LayoutParams.WRAP_CONTENT, v -> {
                    font = typeface;
                    editText().setTypeface(typeface);
                });
            }
        } else if (position == 2) {
            LinearLayout row = addRow(page);
            for (final int color : COLORS) {
                addOption(row, tile(color, 0), dp(36), v -> {
                    textColor = color;
                    colorMode = 0;
                    applyTextColor();
                });
            }
            addSeekBar(page, "Text opacity", textOpacity);
        } else if (position == 3) {
            LinearLayout row = addRow(page);
            // "None" only clears the flag; backgroundType and fillValue keep their last values.
            addOption(row, label("None"), ViewGroup.LayoutParams.WRAP_CONTENT, v -> hasBackground = false);
            for (final int color : COLORS) {
                addOption(row, tile(color, 0), dp(36), v -> setBackground(0, color));
            }
            row = addRow(page);
            for (final int pattern : new int[]{R.drawable.pattern_dots, R.drawable.pattern_stripes}) {
                addOption(row, tile(0, pattern), dp(36), v -> setBackground(1, pattern));
            }
            CheckBox shadow = new CheckBox(getContext());
            shadow.setText("Shadow");
            shadow.setTextColor(Color.WHITE);
            shadow.setChecked(shadowRadius > 0);
            shadow.setOnCheckedChangeListener((button, on) -> {
                shadowDx = shadowDy = shadowRadius = on ? dp(2) : 0;
                shadowColor = on ? Color.BLACK : 0;
            });
            row.addView(shadow);
            addSeekBar(page, "Background opacity", backgroundOpacity);
        }
        return page;
    }

    private void setBackground(int type, int value) {
        hasBackground = true;
        backgroundType = type;
        fillValue = value;
    }

    private EditText editText() {
        return getActivity().findViewById(R.id.addTxtEditText);
    }

    /** The opacity rides in the colour's alpha, since TextView sets its paint from the colour when drawing. */
    private void applyTextColor() {
        // Maps the percentage to 0..255: 50 gives round(127.5) = 128.
        int alpha = Math.round(textOpacity / 100f * 255);
        EditText editText = editText();
        // Keeps the RGB of textColor and replaces its alpha: red, 0xFFFF0000, at 50% becomes
        // 0x80FF0000.
        editText.setTextColor((textColor & 0xFFFFFF) | alpha << 24);
        editText.getPaint().setAlpha(alpha);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Page 2's seek bar sets text opacity; the only other one, on page 3, sets background
        // opacity.
        if (position == 2) {
            textOpacity = progress;
            applyTextColor();
        } else {
            backgroundOpacity = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private LinearLayout addRow(LinearLayout page) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        page.addView(row);
        return row;
    }

    private void addOption(LinearLayout row, View option, int width, View.OnClickListener listener) {
        // Every option is 36 dp tall; its width is either fixed, for swatches, or wraps content,
        // for labels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, dp(36));
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        option.setOnClickListener(listener);
        row.addView(option, params);
    }

    private void addSeekBar(LinearLayout page, String text, int progress) {
        page.addView(label(text));
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(100);
        seekBar.setProgress(progress);
        // The listener is attached after setProgress, so the initial value does not trigger
        // onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);
        page.addView(seekBar);
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding(dp(8), 0, dp(8), 0);
        return label;
    }

    /** A swatch filled with the colour, or with the drawable when a resource id is given. */
    private View tile(int color, int drawable) {
        View tile = new View(getContext());
        // A nonzero resource id wins over the colour; 0 means there is no drawable.
        if (drawable != 0)
            tile.setBackgroundResource(drawable);
        else
            tile.setBackgroundColor(color);
        return tile;
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding: 36 dp at density 2.75 gives 99 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static void showKeyboard(InputMethodManager inputMethodManager, EditText editText) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(EditText editText, Activity activity) {
        showKeyboard((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE), editText);
    }

    public static void hideKeyboard(InputMethodManager inputMethodManager, EditText editText) {
        // Only the EditText's window token is used, to name the window whose keyboard is hidden.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

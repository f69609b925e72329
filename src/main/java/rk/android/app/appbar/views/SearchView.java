/*
 * Provides an overlay search bar built from one inflated layout: a text field, a back button, a
 * clear button and a tint backdrop, shown and hidden together through searchView's visibility.
 * showSearch empties the field, focuses it (the focus listener then raises the keyboard) and
 * reveals the bar, animated or not. closeSearch empties it, drops focus and keyboard, then hides
 * it. Typing flows through a TextWatcher into onTextChanged, which toggles the clear button and
 * forwards new text to the OnQueryTextListener, while an editor action goes to onSubmitQuery. The
 * isOpen flag makes repeated show or close calls return early.
 */
package rk.android.app.appbar.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rk.android.app.appbar.R;
import rk.android.app.appbar.views.search.AnimationUtil;

@SuppressLint("RestrictedApi")
public class SearchView extends FrameLayout {

    /**
     * Kept from the constructor because inflation and attribute reading both run after super
     * returns and need it.
     */
    private Context context;
    /**
     * searchView is the inflated root whose visibility alone decides whether the bar shows;
     * tintView is a backdrop whose tap closes the search.
     */
    private View searchView, tintView;
    private ImageButton close, back;
    private EditText search;
    private RelativeLayout appBar;

    /**
     * The only open or closed record; showSearch and closeSearch return at once when it already
     * holds the wanted state, so their listener callbacks fire once per change.
     */
    private boolean isOpen = false;
    private boolean submit = false;
    private boolean ellipsize = false;

    /**
     * True only while clearFocus runs, so requestFocus refuses any request arriving in that window
     * and the field cannot take focus back mid-clear.
     */
    private boolean clearFocus;
    /**
     * Last text handed to onQueryTextChange, compared so the same text is not reported twice; it
     * starts null.
     */
    private CharSequence oldQuery;
    /**
     * Latest text of the field, written by the watcher and then again by onTextChanged.
     */
    private CharSequence userQuery;

    private MenuItem mMenuItem;

    private OnQueryTextListener mOnQueryChangeListener;
    private SearchView.SearchViewListener mSearchViewListener;

    @SuppressLint({"RestrictedApi", "ResourceType"})
    public SearchView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint({"RestrictedApi", "ResourceType"})
    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyleAttr reaches obtainStyledAttributes but not super. Children are inflated before
     * styles are read because every setter that initStyle calls writes to an inflated child.
     */
    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;

        initiateView();
        initStyle(attrs, defStyleAttr);
    }

    @SuppressLint({"Recycle", "ResourceAsColor"})
    private void initStyle(AttributeSet attrs, int defStyleAttr) {

        // Each value is applied only when its attribute is present, so an unset attribute leaves
        // whatever the layout declares.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchView, defStyleAttr, 0);
        if (array != null) {
            if (array.hasValue(R.styleable.SearchView_searchBackground)) {
                Drawable background = array.getDrawable(R.styleable.SearchView_searchBackground);
                setBackground(background);
            }

            if (array.hasValue(R.styleable.SearchView_android_textColor)) {
                int textColor = array.getColor(R.styleable.SearchView_android_textColor, 0);
                setTextColor(textColor);
            }

            if (array.hasValue(R.styleable.SearchView_android_textColorHint)) {
                int hintColor = array.getColor(R.styleable.SearchView_android_textColorHint, 0);
                setHintTextColor(hintColor);
            }

            if (array.hasValue(R.styleable.SearchView_android_hint)) {
                String hint = array.getString(R.styleable.SearchView_android_hint);
                setHint(hint);
            }

            if (array.hasValue(R.styleable.SearchView_searchCloseIcon)) {
                Drawable closeIcon = array.getDrawable(R.styleable.SearchView_searchCloseIcon);
                setCloseIcon(closeIcon);
            }

            if (array.hasValue(R.styleable.SearchView_searchBackIcon)) {
                Drawable backIcon = array.getDrawable(R.styleable.SearchView_searchBackIcon);
                setBackIcon(backIcon);
            }

            if (array.hasValue(R.styleable.SearchView_android_inputType)) {
                setInputType(array.getInt(R.styleable.SearchView_android_inputType, EditorInfo.TYPE_NULL));
            }

            // Returns the array to the framework's pool; nothing may read it after this.
            array.recycle();
        }
    }

    private void initiateView() {
        // Attaching to this makes the children reachable through this view's findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);

        searchView = findViewById(R.id.search_layout);

        appBar = findViewById(R.id.app_bar);
        search = findViewById(R.id.search_edit);
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);
        tintView = findViewById(R.id.back_view);

        // One listener serves all four views and branches on identity; registering it on
        // searchView also makes the bar clickable, so taps on its empty area are consumed with no
        // action.
        searchView.setOnClickListener(mOnClickListener);
        back.setOnClickListener(mOnClickListener);
        close.setOnClickListener(mOnClickListener);
        tintView.setOnClickListener(mOnClickListener);

        initSearchView();

        setAnimationDuration(AnimationUtil.ANIMATION_DURATION_MEDIUM);
    }

    private void initSearchView() {
        // Any editor action, whatever its actionId, submits, and returning true consumes it.
        search.setOnEditorActionListener((v, actionId, event) -> {
            onSubmitQuery();
            return true;
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userQuery = s;
                SearchView.this.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Gaining focus, by showSearch or a tap, opens the soft keyboard; losing focus does
        // nothing here, since hiding is left to clearFocus.
        search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard(search);
            }
        });
    }

    /**
     * Example: typing "a" into an empty field shows the clear button, reports "a" and stores it in
     * oldQuery; a later setText(null) hides the button and reports "" because it differs from "a".
     */
    private void onTextChanged(CharSequence newText) {
        userQuery = search.getText();

        if (!TextUtils.isEmpty(userQuery)) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }

        if (mOnQueryChangeListener != null && !TextUtils.equals(newText, oldQuery)) {
            mOnQueryChangeListener.onQueryTextChange(newText.toString());
        }

        oldQuery = newText.toString();
    }

    /**
     * Blank input such as "   " has trimmed length 0 and is ignored. With no listener, or one
     * returning false from onQueryTextSubmit, the bar closes and the field is emptied; a listener
     * returning true keeps the bar open with its text.
     */
    private void onSubmitQuery() {
        CharSequence query = search.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                closeSearch();
                search.setText(null);
            }
        }
    }

    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back and the backdrop close the search; the clear button only empties the field,
            // which hides the button again through onTextChanged while the bar stays open.
            if (v == back) {
                closeSearch();
            } else if (v == close) {
                search.setText(null);
            } else if (v == tintView) {
                closeSearch();
            }
        }
    };

    public void hideKeyboard(View view) {
        // The token comes from the given view, so any view attached to this window works,
        // including this view as clearFocus passes it.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        // Focus is taken first because the input method shows only for the view that holds it.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    @Override
    public void setBackground(Drawable background) {
        // View's constructor applies android:background before the children are inflated.
        if (appBar == null)
            super.setBackground(background);
        else
            appBar.setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the bar rather than the frame, matching setBackground once children exist.
        appBar.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        search.setTextColor(color);
    }

    public void setHintTextColor(int color) {
        search.setHintTextColor(color);
    }

    public void setHint(CharSequence hint) {
        search.setHint(hint);
    }

    public void setCloseIcon(Drawable drawable) {
        close.setImageDrawable(drawable);
    }

    public void setBackIcon(Drawable drawable) {
        back.setImageDrawable(drawable);
    }

    public void setInputType(int type) {
        search.setInputType(type);
    }

    public void setSubmitOnClick(boolean value) {
        submit = value;
    }

    public void setMenuItem(MenuItem item) {
        // Replaces any click listener the item had; a click opens the search animated and returns
        // true to consume it.
        mMenuItem = item;

        mMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public boolean isSearchOpen() {
        return isOpen;
    }

    public void setAnimationDuration(int duration) {
        animDuration = duration;
    }

    public void showSearch() {
        showSearch(true);
    }

    /**
     * The text is emptied before focus is requested, and isOpen is set only after the listener
     * runs, so inside onSearchViewShown on the unanimated path isSearchOpen() still returns false.
     * On the animated path the callback waits for the animation's end.
     */
    public void showSearch(boolean animate) {
        if (isSearchOpen()) {
            return;
        }

        search.setText(null);

        search.requestFocus();

        if (animate) {
            setVisibleWithAnimation();
        } else {
            searchView.setVisibility(VISIBLE);
            if (mSearchViewListener != null) {
                mSearchViewListener.onSearchViewShown();
            }
        }

        isOpen = true;
    }

    private void setVisibleWithAnimation() {
        AnimationUtil.AnimationListener mAnimationListener =
                new AnimationUtil.AnimationListener() {
                    @Override
                    public boolean onAnimationStart(View view) {
                        return false;
                    }

                    @Override
                    public boolean onAnimationEnd(View view) {
                        if (mSearchViewListener != null) {
                            mSearchViewListener.onSearchViewShown();
                        }
                        return false;
                    }

                    @Override
                    public boolean onAnimationCancel(View view) {
                        return false;
                    }
                };

        // The container is made visible before appBar's reveal starts; onSearchViewShown fires
        // only from onAnimationEnd, not on start or cancel.
        searchView.setVisibility(VISIBLE);
        AnimationUtil.reveal(appBar,
                mAnimationListener);
    }

    public void closeSearch() {
        if (!isSearchOpen()) {
            return;
        }

        // Emptying the text first reports "" to the query listener while the bar is still open,
        // then focus and keyboard go, then the view hides. isOpen turns false last, so
        // isSearchOpen() is still true inside onSearchViewClosed.
        search.setText(null);
        clearFocus();
        searchView.setVisibility(GONE);

        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewClosed();
        }

        isOpen = false;
    }

    public interface OnQueryTextListener {

        /**
         * Returning true keeps the bar open with its text; false lets onSubmitQuery close and
         * clear it. The return value of onQueryTextChange is not read here.
         */
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    public void setEllipsize(boolean use) {
        ellipsize = use;
    }

    private int animDuration;

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus handed to this view is redirected to the text field, so callers can focus the
        // whole widget; it is refused while clearFocus runs or when this view is not focusable.
        if (clearFocus) {
            return false;
        }
        if (isFocusable()) {
            return search.requestFocus(direction, previouslyFocusedRect);
        }
        return false;
    }

    @Override
    public void clearFocus() {
        // The flag brackets both clears so neither can pull focus back into the field through
        // requestFocus; the keyboard is hidden before focus goes.
        clearFocus = true;
        hideKeyboard(this);
        super.clearFocus();
        search.clearFocus();
        clearFocus = false;
    }

}

/*
 * A FrameLayout that inflates its own search bar, copies android:hint onto the edit text, shows a
 * clear button only while there is text, and reports its show progress to listeners. The shared
 * state is currentTransitionState and the listener set. show() makes the bar visible and focused
 * at once, then moves the state in a posted runnable. setTransitionState tells the listeners in
 * the order they were added.
 */
package com.ixriro.iflydown.ui.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixriro.iflydown.databinding.MtrlSearchViewBinding;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Full-screen search view: a search bar (edit text and clear button, from mtrl_search_view) with
 * the XML children of this view below it. The XML children stay direct children of this view;
 * code reaches the view through a child's parent (link_you_copied).
 * <p>
 * show() makes the bar visible and focuses the edit text. The state then moves HIDDEN, SHOWING,
 * SHOWN on a later main-loop pass, as after Material's show animation, so listeners added right
 * after show() still hear it.
 */
public class SearchView extends FrameLayout {

    /** Where the view is in its show/hide transition. */
    public enum TransitionState {
        HIDDEN,
        SHOWING,
        SHOWN,
        HIDING
    }

    /** Told of each change of {@link #getCurrentTransitionState()}. */
    public interface TransitionListener {
        void onStateChanged(@NonNull SearchView searchView, @NonNull TransitionState previousState,
                @NonNull TransitionState newState);
    }

    /**
     * Inflated once in the constructor, and owns the edit text, the clear button and the bar's
     * root.
     */
    private final MtrlSearchViewBinding binding;
    /**
     * LinkedHashSet keeps listeners in the order they were added and ignores a listener added
     * twice.
     */
    private final Set<TransitionListener> transitionListeners = new LinkedHashSet<>();
    /**
     * Starts as HIDDEN, and only setTransitionState changes it.
     */
    private TransitionState currentTransitionState = TransitionState.HIDDEN;

    /** Shown only while the edit text holds text. A click clears the text. */
    @NonNull
    public final ImageButton clearButton;

    public SearchView(@NonNull Context context) {
        this(context, null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is a merge, so its views become the first children of this view; XML
        // children are added after them and draw on top.
        binding = MtrlSearchViewBinding.inflate(LayoutInflater.from(context), this);
        clearButton = binding.openSearchViewClearButton;

        // Reads only android:hint, with defStyleAttr as the default style. Index 0 is the hint's
        // position in the one-entry array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint},
                defStyleAttr, 0);
        try {
            // When the attribute is absent, getText returns null and the hint is left empty.
            binding.openSearchViewEditText.setHint(a.getText(0));
        } finally {
            // The finally recycles the TypedArray even if setHint throws.
            a.recycle();
        }

        clearButton.setOnClickListener(v -> {
            // Clearing goes through the TextWatcher, which hides the button.
            binding.openSearchViewEditText.setText("");
            // Refocusing lets the user type again at once.
            binding.openSearchViewEditText.requestFocus();
        });
        binding.openSearchViewEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText and the clear button, so the button
                // hides as soon as the text becomes empty.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @NonNull
    public EditText getEditText() {
        return binding.openSearchViewEditText;
    }

    public void setText(@Nullable CharSequence text) {
        // Goes through the TextWatcher, so the clear button follows the new text.
        binding.openSearchViewEditText.setText(text);
    }

    @NonNull
    public TransitionState getCurrentTransitionState() {
        return currentTransitionState;
    }

    public void addTransitionListener(@NonNull TransitionListener listener) {
        transitionListeners.add(listener);
    }

    /** Shows the search bar and the keyboard. Does nothing once SHOWING or SHOWN. */
    public void show() {
        // Once the state is SHOWING or SHOWN, visibility, focus and the keyboard are not touched
        // again.
        if (currentTransitionState == TransitionState.SHOWING
                || currentTransitionState == TransitionState.SHOWN) {
            return;
        }
        // Visibility and focus change at once, before the state does.
        binding.openSearchViewRoot.setVisibility(View.VISIBLE);
        EditText editText = binding.openSearchViewEditText;
        editText.requestFocus();
        post(() -> {
            setTransitionState(TransitionState.SHOWING);
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without an InputMethodManager no keyboard is requested, but the state still reaches
            // SHOWN.
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
            // Listeners hear HIDDEN to SHOWING and then SHOWING to SHOWN within the same posted
            // pass.
            setTransitionState(TransitionState.SHOWN);
        });
    }

    private void setTransitionState(@NonNull TransitionState state) {
        // Setting the same state again tells no listener.
        if (currentTransitionState == state) {
            return;
        }
        TransitionState previousState = currentTransitionState;
        // The field is updated before the listeners run, so getCurrentTransitionState() inside a
        // listener already returns the new state.
        currentTransitionState = state;
        // A copy, so a listener may add another listener while being told.
        for (TransitionListener listener : transitionListeners.toArray(new TransitionListener[0])) {
            listener.onStateChanged(this, previousState, state);
        }
    }
}

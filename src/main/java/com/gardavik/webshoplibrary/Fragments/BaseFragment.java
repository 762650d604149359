package com.gardavik.webshoplibrary.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardavik.webshoplibrary.Activity.Dialogs.DialogFragmentProgressBar;
import com.gardavik.webshoplibrary.R;
import com.gardavik.webshoplibrary.Utilities.Util;

/**
 * A webshop screen: a toolbar (back, close and menu buttons and a title) over the screen's own
 * content, which setupFragmentView adds to fragmentContainer; with the progress dialog of its requests.
 */
public class BaseFragment extends Fragment {
    protected FrameLayout fragmentContainer;
    protected ImageView ivBackButton;
    protected ImageView ivXButton;
    protected ImageView ivMenuButton;
    protected TextView tvScreenTitle;
    protected DialogFragmentProgressBar progressBarDialog = new DialogFragmentProgressBar();

    /** Hides the keyboard when the content is touched, such as to scroll it. */
    protected View.OnTouchListener listener = (view, event) -> {
        Util.hideKeyboard(getActivity());
        return false;
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.webshop_base_fragment, container, false);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
        ivBackButton = root.findViewById(R.id.ivBackButton);
        ivXButton = root.findViewById(R.id.ivXButton);
        ivMenuButton = root.findViewById(R.id.ivMenuButton);
        tvScreenTitle = root.findViewById(R.id.tvScreenTitle);
        setupToolbarView();
        setupFragmentView();
        return root;
    }

    public void setupFragmentView() {
    }

    public void setupToolbarView() {
        ivBackButton.setOnClickListener(view -> clearCurrentFragment());
        ivXButton.setOnClickListener(view -> clearCurrentFragment());
    }

    /** Closes this screen. */
    public void clearCurrentFragment() {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}

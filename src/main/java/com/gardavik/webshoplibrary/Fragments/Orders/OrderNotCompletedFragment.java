package com.gardavik.webshoplibrary.Fragments.Orders;

import androidx.fragment.app.Fragment;

/** The screen of an order that was not completed. */
public class OrderNotCompletedFragment extends Fragment {

    public static OrderNotCompletedFragment newInstance() {
        return new OrderNotCompletedFragment();
    }
}

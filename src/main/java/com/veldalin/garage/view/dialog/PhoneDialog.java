package com.veldalin.garage.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalin.garage.R;
import com.veldalin.widgets.view.BottomDialogFragment;

/**
 * Shows a phone number; call opens the dialer with it (ACTION_DIAL, no call permission needed).
 */
public class PhoneDialog extends BottomDialogFragment {

    private static final String MOBILE = "mobile";

    /**
     * Used by Android when it re-creates the dialog; the number comes back from the arguments.
     */
    public PhoneDialog() {
    }

    public PhoneDialog(String mobile) {
        Bundle args = new Bundle();
        args.putString(MOBILE, mobile);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_phone, container, false);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(getArguments().getString(MOBILE));
        view.findViewById(R.id.btn_call).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_call) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getArguments().getString(MOBILE))));
        }
        dismiss();
    }
}

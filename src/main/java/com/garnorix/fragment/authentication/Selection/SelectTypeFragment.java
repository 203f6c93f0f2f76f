/*
 * Shows a bottom sheet with two fixed choices, Student and Class, and passes the tapped one to a
 * SignUpFragment found by tag in the parent fragment manager before closing. Unlike the other
 * selection sheets, it takes no list from outside: initView builds the list each time the view is
 * created, then sets the header and attaches TypeAdapter.
 */
package com.garnorix.fragment.authentication.Selection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.authentication.SignUpFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeFragment extends BottomSheetDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.txt_headerName)
    TextView txt_headerName;

    /**
     * Filled only in initView, so it is null until onCreateView has run; the adapter relies on
     * that order.
     */
    List<String> list_type;
    String fragType;

    public SelectTypeFragment() {
    }

    public SelectTypeFragment(String fragType) {
        this.fragType = fragType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_select_location, container, false);
        ButterKnife.bind(this, view);


        initView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = (View) getView().getParent();
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the dialog is created after onCreate; a later call would not change the
        // sheet's theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SheetDialog);
    }

    void initView() {
        // A fresh list is made on every view creation, so recreating the view never duplicates the
        // two entries.
        list_type = new ArrayList<>();
        list_type.add("Student");
        list_type.add("Class");
        txt_headerName.setText(getString(R.string.select_type));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(new TypeAdapter());
    }

    @OnClick(R.id.lin_close)
    void closeDialog() {
        dismiss();
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.row_select_comman, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // The label shown in the row is the same string that is passed to setType.
            String typeName = list_type.get(position);

            holder.txt_name.setText(typeName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment;
                    // Only SignUpFragment is consulted; with no fragment under that tag, the tap
                    // just closes the sheet.
                    fragment = getParentFragmentManager().findFragmentByTag("SignUpFragment");

                    if (fragment != null)
                        ((SignUpFragment) fragment).setType(typeName);


                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_type.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_name)
            TextView txt_name;


            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}

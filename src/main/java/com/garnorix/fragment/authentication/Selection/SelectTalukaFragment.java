/*
 * Shows a bottom sheet that lists talukas and closes when one is tapped or when the close control
 * is pressed. The list comes in through the constructor and is mirrored into the arguments.
 * onCreate reads it back before onCreateView inflates the shared selection layout, binds its views
 * and attaches TalukaAdapter, which builds one row per taluka showing its name.
 */
package com.garnorix.fragment.authentication.Selection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.model.TalukaModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectTalukaFragment extends BottomSheetDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.txt_headerName)
    TextView txt_headerName;

    /**
     * Used for both the row count and each bind, so it must be non-null by the time the view is
     * built.
     */
    List<TalukaModel> list_taluka;

    public SelectTalukaFragment() {
    }

    /**
     * The list is kept in the arguments too, so a sheet that the framework rebuilds through the
     * no-argument constructor reads it back in onCreate.
     */
    public SelectTalukaFragment(List<TalukaModel> list_taluka) {
        this.list_taluka = list_taluka;
        Bundle args = new Bundle();
        // The ArrayList copy is Serializable; a null list throws here, and saving the bundle needs
        // each TalukaModel to be serializable.
        args.putSerializable("list_taluka", new ArrayList<>(list_taluka));
        setArguments(args);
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
        // The parent of the returned view is the sheet container; clearing its color lets the
        // inflated layout's own background show through.
        View view = (View) getView().getParent();
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reading here, before onCreateView, makes the list available to the adapter even
            // after the framework rebuilds the sheet.
            list_taluka = (List<TalukaModel>) getArguments().getSerializable("list_taluka");
        }
        // Must come before the dialog is created after onCreate, or the theme is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SheetDialog);
    }

    void initView() {
        txt_headerName.setText(getString(R.string.select_taluka));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(new TalukaAdapter());
    }

    @OnClick(R.id.lin_close)
    void closeDialog() {
        dismiss();
    }

    class TalukaAdapter extends RecyclerView.Adapter<TalukaAdapter.TalukaHolder> {

        @Override
        public TalukaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.row_select_comman, parent, false);
            return new TalukaHolder(view);
        }

        @Override
        public void onBindViewHolder(TalukaHolder holder, int position) {
            // Each bind looks up the model for the current position, since holders are reused
            // across rows.
            TalukaModel talukaModel = list_taluka.get(position);

            holder.txt_name.setText(talukaModel.getTalukaName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getParentFragmentManager().findFragmentByTag("SignUpFragment") == null) {
                        getParentFragmentManager().findFragmentByTag("EditProfileFragment");
                    }

                    // The sheet closes on every row tap.
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_taluka.size();
        }

        public class TalukaHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_name)
            TextView txt_name;


            public TalukaHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}

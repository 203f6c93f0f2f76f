/*
 * Shows a bottom sheet of districts and hands the tapped district back to the screen that opened
 * it. The list comes in through the constructor and is mirrored into the arguments. onCreate reads
 * it back before onCreateView inflates the shared selection layout, binds the header and list
 * views and installs DistrictAdapter. A row tap looks in the parent fragment manager for a
 * SignUpFragment, or else an EditProfileFragment, passes it the district's taluka list, name and
 * id, and then dismisses the sheet.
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
import com.garnorix.fragment.profile.EditProfileFragment;
import com.garnorix.model.DistrictModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectDistrictFragment extends BottomSheetDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.txt_headerName)
    TextView txt_headerName;

    /**
     * Read on every bind and item count, so it must be non-null once the view exists; with the
     * no-argument constructor and no arguments it stays null.
     */
    List<DistrictModel> list_district;

    public SelectDistrictFragment() {
    }

    /**
     * The list is kept in the arguments too, so a sheet that the framework rebuilds through the
     * no-argument constructor reads it back in onCreate.
     */
    public SelectDistrictFragment(List<DistrictModel> list_district) {
        this.list_district = list_district;
        Bundle args = new Bundle();
        // Copying into an ArrayList gives the bundle a Serializable value. A null list throws
        // here, and saving the arguments also needs each DistrictModel to be serializable.
        args.putSerializable("list_district", new ArrayList<>(list_district));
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
        // onCreateView has already returned a view, so getView is non-null here. Its parent is the
        // sheet container, and clearing that color leaves only the inflated layout's own
        // background visible.
        View view = (View) getView().getParent();
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreate runs before onCreateView, so the list from the arguments is in place when
            // initView attaches the adapter.
            list_district = (List<DistrictModel>) getArguments().getSerializable("list_district");
        }
        // The theme must be set before the dialog is built, which happens after onCreate; a later
        // call would not restyle the sheet.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SheetDialog);
    }

    void initView() {
        txt_headerName.setText(getString(R.string.select_district));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(new DistrictAdapter());
    }

    @OnClick(R.id.lin_close)
    void closeDialog() {
        dismiss();
    }

    class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictHolder> {

        @Override
        public DistrictHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.row_select_comman, parent, false);
            return new DistrictHolder(view);
        }

        @Override
        public void onBindViewHolder(DistrictHolder holder, int position) {
            // Holders are reused, so each bind reads the model for the current position and
            // installs a fresh listener that captures it.
            DistrictModel districtModel = list_district.get(position);

            holder.txt_name.setText(districtModel.getDistName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet must be shown through the fragment manager that holds the tagged
                    // screen. The cast assumes this tag belongs to a SignUpFragment.
                    Fragment fragment = getParentFragmentManager().findFragmentByTag("SignUpFragment");
                    if (fragment != null) {
                        ((SignUpFragment) fragment).setTaluka(districtModel.getTalukaList(), districtModel.getDistName(), districtModel.getDistId());
                    } else {
                        // Consulted only when no SignUpFragment is found, so a signup screen takes
                        // precedence over a profile edit.
                        fragment = getParentFragmentManager().findFragmentByTag("EditProfileFragment");
                        if (fragment != null)
                            ((EditProfileFragment) fragment).setTaluka(districtModel.getTalukaList(), districtModel.getDistName(), districtModel.getDistId());
                    }

                    // Runs whether or not a receiving screen was found; with neither tag present,
                    // the tap only closes the sheet.
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_district.size();
        }

        public class DistrictHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_name)
            TextView txt_name;


            public DistrictHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}

/*
 * Shows a bottom sheet listing villages and hands the picked one to the sign-up fragment. The list
 * constructor stores the list in the arguments bundle, and onCreate reads it back, so the list
 * survives the fragment being re-created through the empty constructor. onCreateView then binds
 * the views, and initView attaches an adapter that reads that same list. Each row click looks up
 * the sign-up fragment by tag in the parent fragment manager, passes it the village name and id,
 * and closes the sheet.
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
import com.garnorix.model.VillageModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists the villages passed to the constructor. A tapped row's village goes to
 * the sign-up screen; tapping a row or the close button dismisses it.
 */
public class SelectVillageFragment extends BottomSheetDialogFragment {
      /*View Initialization*/
    @BindView(R.id.txt_headerName)
    TextView txt_headerName;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /*Vriable Initializations*/
    List<VillageModel> list_village;

    /**
     * Needed so the system can re-create the fragment; list_village then comes only from the saved
     * arguments in onCreate.
     */
    public SelectVillageFragment() {
    }

    public SelectVillageFragment(List<VillageModel> list_village) {
        this.list_village = list_village;
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value, and the
        // passed List type may not be one; each VillageModel must then be serializable too for the
        // bundle to be saved.
        args.putSerializable("list_village", new ArrayList<>(list_village));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_select_location, container, false);
        // Binding must come before initView, which uses txt_headerName and recycler_view.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Replaces the constructor's list with the bundle copy. Arguments carrying
            // list_village are required, because without them the list stays null, and
            // getItemCount reads it.
            list_village = (List<VillageModel>) getArguments().getSerializable("list_village");
        }
        // The style is set in onCreate, before the dialog is built, so R.style.SheetDialog applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.SheetDialog);
    }

    void initView() {
        txt_headerName.setText(getString(R.string.select_village));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(new VillageAdapter());

    }

    /*Button Click Listener*/
    @OnClick({R.id.lin_close})
    void closeDialog() {
        dismiss();
    }

    /*Custom Methods*/
    class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.VillageHolder> {

        @Override
        public VillageAdapter.VillageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_select_comman, parent, false);
            return new VillageAdapter.VillageHolder(view);
        }

        @Override
        public void onBindViewHolder(VillageAdapter.VillageHolder holder, int pos) {
            // pos indexes list_village directly, so positions 0 to size minus one line up with
            // getItemCount.
            final VillageModel item = list_village.get(pos);
            holder.txt_name.setText(item.getVillageName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pick goes back to the sign-up screen; the edit-profile screen holds no
                    // village.
                    Fragment fragment = getParentFragmentManager().findFragmentByTag("SignUpFragment");
                    // When no fragment carries that tag, no village is passed on, but the sheet
                    // still closes below.
                    if (fragment != null) {
                        ((SignUpFragment) fragment).setVillageText(item.getVillageName(), item.getVillageId());
                    } else {
                        getParentFragmentManager().findFragmentByTag("EditProfileFragment");
                    }
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count equals the list size; an empty list shows the header with no rows.
            return list_village.size();
        }


        /*Initializing Holder for a village row*/
        public class VillageHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_name)
            TextView txt_name;

            public VillageHolder(View itemView) {
                super(itemView);
                // Binds txt_name from each inflated row so onBindViewHolder can set its text.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}

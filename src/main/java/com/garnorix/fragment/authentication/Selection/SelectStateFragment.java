/*
 * Shows a bottom sheet of states and passes the tapped state on to the signup or profile-edit
 * screen. The constructor stores the list in the arguments, and onCreate restores it from there.
 * onCreateView inflates the shared selection layout, binds the header and list, and installs
 * StateAdapter. A tap sends the state's district list, name and id to whichever tagged screen is
 * found first, then dismisses the sheet.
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
import com.garnorix.model.StateModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectStateFragment extends BottomSheetDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.txt_headerName)
    TextView txt_headerName;

    /**
     * Backs StateAdapter's count and binding. It stays null when the sheet is built with the
     * no-argument constructor and has no arguments.
     */
    List<StateModel> list_state;
    StateAdapter stateAdapter;
    /**
     * Holds the screen found by the latest row tap. It is overwritten on every tap and read only
     * right after each lookup.
     */
    Fragment fragment;

    public SelectStateFragment() {
    }

    /**
     * The list is kept in the arguments too, so a sheet that the framework rebuilds through the
     * no-argument constructor reads it back in onCreate.
     */
    public SelectStateFragment(List<StateModel> list_state) {
        this.list_state = list_state;
        Bundle args = new Bundle();
        // Copying into an ArrayList gives the bundle a Serializable value. A null list throws at
        // this point, and saving the bundle needs each StateModel to be serializable.
        args.putSerializable("list_state", new ArrayList<>(list_state));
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
        // getView is set once onCreateView returns. Its parent is the sheet container, made
        // transparent so the inflated layout supplies the visible background.
        View view = (View) getView().getParent();
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Because onCreate precedes onCreateView, the list is ready before initView attaches
            // the adapter.
            list_state = (List<StateModel>) getArguments().getSerializable("list_state");
        }
        // The theme must be set before the dialog is created after onCreate, or it has no effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SheetDialog);
    }

    void initView() {
        txt_headerName.setText(getString(R.string.select_state));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        stateAdapter = new StateAdapter();
        // The adapter reads list_state directly rather than a copy, so each bind sees whatever
        // list the field holds at that moment.
        recycler_view.setAdapter(stateAdapter);
    }

    @OnClick(R.id.lin_close)
    void closeDialog() {
        dismiss();
    }

    class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateHolder> {

        @Override
        public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.row_select_comman, parent, false);
            return new StateHolder(view);
        }

        @Override
        public void onBindViewHolder(StateHolder holder, int position) {
            // Holders are reused, so every bind captures the model for the current position in a
            // new listener.
            StateModel stateModel = list_state.get(position);

            holder.txt_name.setText(stateModel.getStateName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SignUpFragment takes precedence: EditProfileFragment is looked up only when
                    // that tag is absent. Each cast assumes the tag is held by exactly that type.
                    fragment = getParentFragmentManager().findFragmentByTag("SignUpFragment");
                    if (fragment != null) {
                        ((SignUpFragment) fragment).setDistrict(stateModel.getDistrictList(), stateModel.getStateName(), stateModel.getStateId());
                    } else {
                        fragment = getParentFragmentManager().findFragmentByTag("EditProfileFragment");
                        if (fragment != null)
                            ((EditProfileFragment) fragment).setDistrict(stateModel.getDistrictList(), stateModel.getStateName(), stateModel.getStateId());
                    }

                    // Reached on every tap, even when neither screen is found.
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_state.size();
        }

        public class StateHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_name)
            TextView txt_name;


            public StateHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}

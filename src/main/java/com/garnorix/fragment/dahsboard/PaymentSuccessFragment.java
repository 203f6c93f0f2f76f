/*
 * Shows the confirmation screen after a purchase. Each constructor stores its model, the address
 * and the type in fields and also in the arguments bundle. onCreate reads them back from that
 * bundle, so they survive when the system recreates the fragment through the empty constructor.
 * onCreateView binds the views and calls initView, which starts the success icon's animation and
 * fills the screen by type. Any type other than "book", compared without case, is shown as a
 * package.
 */
package com.garnorix.fragment.dahsboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.model.BookDataModel;
import com.garnorix.model.CustomPackageModel;
import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Confirms a finished order: a book with its price, receiver and delivery address, or a course
 * package with its price. The "type" is "book" or "package", as PurchaseFragment and PlansFragment
 * pass it.
 */
public class PaymentSuccessFragment extends BaseFragment {
    @BindView(R.id.img_hide)
    ImageView img_hide;
    @BindView(R.id.img_sucess)
    ImageView img_sucess;
    @BindView(R.id.txt_package_amt)
    TextView txt_package_amt;
    @BindView(R.id.txt_package_name)
    TextView txt_package_name;
    @BindView(R.id.txtBook)
    TextView txtBook;
    @BindView(R.id.txtReceiver)
    TextView txtReceiver;
    @BindView(R.id.txtReceiverName)
    TextView txtReceiverName;
    @BindView(R.id.linearAddressArea)
    LinearLayout linearAddressArea;
    @BindView(R.id.txtDeliveryAddress)
    TextView txtDeliveryAddress;
    /**
     * Only the model that matches the type is set on an instance. For a package, address stays
     * empty here and reads back as null from the bundle.
     */
    BookDataModel bookDataModel;
    CustomPackageModel packageModel;
    String address = "", type = "";

    /**
     * Used when the fragment is recreated; the fields are then filled from the arguments in
     * onCreate.
     */
    public PaymentSuccessFragment() {
    }

    public PaymentSuccessFragment(BookDataModel bookDataModel, String address, String type) {
        this.bookDataModel = bookDataModel;
        this.address = address;
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("bookDataModel", bookDataModel);
        args.putString("address", address);
        args.putString("type", type);
        setArguments(args);
    }

    public PaymentSuccessFragment(CustomPackageModel packageModel, String type) {
        this.packageModel = packageModel;
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("packageModel", packageModel);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the book constructor, packageModel reads back as null. With the package
        // constructor, bookDataModel and address read back as null, because those keys were never
        // put.
        if (getArguments() != null) {
            bookDataModel = (BookDataModel) getArguments().getSerializable("bookDataModel");
            packageModel = (CustomPackageModel) getArguments().getSerializable("packageModel");
            address = getArguments().getString("address");
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_success, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        img_sucess.startAnimation(AppConstant.overShootAnimation(activity));
        if (type.equalsIgnoreCase("book")) {
            // The book's cover, the amount paid (the discount price) and where it goes.
            Glide.with(activity).load(bookDataModel.getBookImage()).placeholder(R.drawable.ic_book_placeholder).into(img_hide);
            txtBook.setText(getString(R.string.book));
            txt_package_name.setText(bookDataModel.getBookName());
            // Puts the currency text from resources in front of the discount price, shown as given
            // with no rounding.
            txt_package_amt.setText(getString(R.string.ruppe) + bookDataModel.getDiscountPrice());
            txtReceiverName.setText(AppConstant.getUserDetail(activity).getUserName());
            txtDeliveryAddress.setText(address);
            linearAddressArea.setVisibility(View.VISIBLE);
        } else {
            // A package is not delivered: no cover, receiver or address.
            img_hide.setVisibility(View.GONE);
            txtBook.setText(getString(R.string.course_package));
            txt_package_name.setText(packageModel.getPackageName());
            // Unlike the book price, the package price goes through roundTwoDecimals before it is
            // shown.
            txt_package_amt.setText(getString(R.string.ruppe) + AppConstant.roundTwoDecimals(packageModel.getPackagePrice()));
            txtReceiver.setVisibility(View.GONE);
            txtReceiverName.setVisibility(View.GONE);
            linearAddressArea.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to the screen that sits under this one on the parent's back stack.
     */
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }
}

/*
 * Shows one book's details over a three-colour gradient. The model comes from the constructor and
 * is also stored in the arguments, so onCreate can restore it when the fragment is recreated.
 * onCreateView binds the views and fills them from the model. The back card, PDF row and purchase
 * row go back, open the book's PDF in WebViewFragment, or open PurchaseFragment with the model and
 * the type "book".
 */
package com.garnorix.fragment.dahsboard;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.model.BookDataModel;
import com.bumptech.glide.Glide;

public class BookDetailFragment extends BaseFragment {
    @BindView(R.id.relativeView)
    RelativeLayout relativeView;
    @BindView(R.id.imgBook)
    ImageView imgBook;
    @BindView(R.id.txtBookTitle)
    TextView txtBookTitle;
    @BindView(R.id.txtAuthorName)
    TextView txtAuthorName;
    @BindView(R.id.txtPublisherName)
    TextView txtPublisherName;
    @BindView(R.id.txtPublishDate)
    TextView txtPublishDate;
    @BindView(R.id.txtLanguage)
    TextView txtLanguage;
    @BindView(R.id.txtBookDetails)
    TextView txtBookDetails;
    @BindView(R.id.txtSellPrice)
    TextView txtSellPrice;
    @BindView(R.id.txtMainPrice)
    TextView txtMainPrice;
    /**
     * Set by the one-argument constructor and set again in onCreate from the arguments; setText
     * reads it for every view.
     */
    BookDataModel model;
    /**
     * Used when the framework recreates the fragment; onCreate reads the model back from the
     * arguments that the constructor below keeps.
     */
    public BookDetailFragment() {

    }

    /**
     * putSerializable needs BookDataModel to be Serializable, and the arguments outlive a
     * recreation of the fragment, unlike the field.
     */
    public BookDetailFragment(BookDataModel model) {
        this.model = model;
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, model keeps whatever the constructor set, which is null after the
        // no-argument constructor.
        if (getArguments() != null) {
            model = (BookDataModel) getArguments().getSerializable("model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_book_detail, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        setText();
    }

    private void setText() {
        // Color.parseColor throws IllegalArgumentException for any of the three strings it cannot
        // read.
        int[] colors = {Color.parseColor(model.getColor1()), Color.parseColor(model.getColor2()), Color.parseColor(model.getColor3())};
        // The cast needs relativeView's background to be a GradientDrawable; setColors then
        // spreads the three colours across it.
        GradientDrawable gradientDrawable = (GradientDrawable) relativeView.getBackground();

        gradientDrawable.setColors(colors);
        Glide.with(activity).load(model.getBookImage()).placeholder(R.drawable.ic_book_placeholder).into(imgBook);
        // The title gets a second line with the page count, for example the name, then "\n(320 ",
        // the pages string and ")".
        txtBookTitle.setText(model.getBookName() + "\n(" + model.getTotalPages() + " " + getResources().getString(R.string.pages) + ")");
        txtAuthorName.setText(model.getAuthor());
        txtPublisherName.setText(model.getPublisher());
        // The publish date is reformatted by AppConstant.getddmmyyyyDate before it is shown.
        txtPublishDate.setText(AppConstant.getddmmyyyyDate(model.getPublishDate()));
        txtLanguage.setText(model.getBookLanguage());
        txtBookDetails.setText(model.getDescription());
        // The sale line is the buy-at string, a space, the currency string and the discount price;
        // the list price below is the currency string and the full price, shown struck through.
        txtSellPrice.setText(getResources().getString(R.string.buy_at) + " " + getResources().getString(R.string.ruppe) + model.getDiscountPrice());
        txtMainPrice.setText(getResources().getString(R.string.ruppe) + model.getBookPrice());
        txtMainPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    @OnClick(R.id.cardBack)
    public void onBack() {
        // Pops the most recent back stack entry of the parent fragment manager.
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.linearPdf)
    public void onViewPDFClick() {
        loadFragmentFromBottom(new WebViewFragment(model.getBookPdf()), "WebViewFragment");
    }
    @OnClick(R.id.linearBookPurchase)
    public void onBookPurchaseClick() {
        // "PurchaseFragment" is the tag AddressBottomSheet looks up when it passes back the home
        // address.
        loadFragmentFromBottom(new PurchaseFragment(model,"book"), "PurchaseFragment");
    }
}

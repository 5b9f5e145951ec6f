/*
 * Shows the detail page for a company passed in the arguments under "companyModels": names,
 * contacts, addresses, business facts, rating and website, plus a map image that opens the
 * location in a maps app. onCreateView reads the list, bindViews looks up the views into fields,
 * and only then does populateCompany write the data and compute latitude and longitude. Those two
 * fields are the state shared with onClick, which builds a geo URI from them and from the company
 * name already on screen.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvedor.R;
import com.norvedor.model.company.CompanyModel;
import com.norvedor.util.NetworkUtils;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class CompanyAboutFragment extends Fragment implements View.OnClickListener {

    private TextView companyNameText;
    private ImageView mapImage;
    private TextView personNameText;
    private TextView addressText;
    private TextView personPostText1;
    private TextView personPostText2;
    private TextView personNameText1;
    private TextView personNameText2;
    private TextView contactText1;
    private TextView contactText2;
    private TextView phoneText;
    private TextView regAddressText;
    private TextView businessTypeText;
    private TextView employeeCountText;
    private TextView establishYearText;
    private TextView turnoverText;
    private TextView profileText;
    private TextView websiteText;
    private LinearLayout personLayout2;
    private LinearLayout contactLayout;
    private LinearLayout businessLayout;
    private LinearLayout employeeLayout;
    private LinearLayout establishLayout;
    private LinearLayout turnoverLayout;
    private LinearLayout profileLayout;
    private LinearLayout websiteLayout;
    private LinearLayout mainLayout;
    /**
     * Written only by populateCompany; they keep their default 0.0 until it runs with a non-empty
     * list.
     */
    private double latitude;
    private double longitude;
    private RatingBar ratingBar;
    private ArrayList<CompanyModel> companies;


    public CompanyAboutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("FragmentLoad", "CompanyAboutUsFragment");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_company_about_us, container, false);

        companies = new ArrayList<>();
        companies = (ArrayList<CompanyModel>) getArguments().getSerializable("companyModels");

        // bindViews has to run before the listener is attached and before populateCompany, because
        // both use the view fields it fills.
        bindViews(rootView);
        mapImage.setOnClickListener(this);
        populateCompany();
        return rootView;
    }

    /**
     * Every field written here must match an id in fragment_company_about_us. findViewById returns
     * null for an id absent from the inflated layout, and the later setText and setVisibility
     * calls on that field would then throw.
     */
    private void bindViews(View rootView) {

        mapImage = rootView.findViewById(R.id.img_map);
        companyNameText = rootView.findViewById(R.id.txt_company_name);
        personNameText = rootView.findViewById(R.id.txt_person_name);
        mainLayout = rootView.findViewById(R.id.linear_main);
        addressText = rootView.findViewById(R.id.txt_address);
        LinearLayout personLayout1 = rootView.findViewById(R.id.linear_person_1);
        personLayout2 = rootView.findViewById(R.id.linear_person_2);
        personPostText1 = rootView.findViewById(R.id.txt_person_post_1);
        personPostText2 = rootView.findViewById(R.id.txt_person_post_2);
        personNameText1 = rootView.findViewById(R.id.txt_person_name_1);
        personNameText2 = rootView.findViewById(R.id.txt_person_name_2);
        contactText1 = rootView.findViewById(R.id.txt_person_conatct_1);
        contactText2 = rootView.findViewById(R.id.txt_person_conatct_2);

        contactLayout = rootView.findViewById(R.id.linera_contact);
        phoneText = rootView.findViewById(R.id.txt_contact_number);

        LinearLayout addressLayout = rootView.findViewById(R.id.linar_address);
        regAddressText = rootView.findViewById(R.id.txt_reg_address);

        businessLayout = rootView.findViewById(R.id.linear_business);
        businessTypeText = rootView.findViewById(R.id.txt_business_type);
        employeeLayout = rootView.findViewById(R.id.linear_number_of_employee);
        employeeCountText = rootView.findViewById(R.id.txt_number_of_employee);

        establishLayout = rootView.findViewById(R.id.linear_establish);
        establishYearText = rootView.findViewById(R.id.txt_year_establish);
        turnoverLayout = rootView.findViewById(R.id.linear_toun_over);
        turnoverText = rootView.findViewById(R.id.txt_toun_over);

        profileLayout = rootView.findViewById(R.id.linear_company_profile);
        profileText = rootView.findViewById(R.id.txt_company_profile);

        LinearLayout emailLayout = rootView.findViewById(R.id.linear_send_email);
        LinearLayout smslayout = rootView.findViewById(R.id.linear_send_sms);

        TextView companyRatingName = rootView.findViewById(R.id.txt_company_name_rating);
        websiteLayout = rootView.findViewById(R.id.linear_website);
        websiteText = rootView.findViewById(R.id.txt_website);
        ratingBar = rootView.findViewById(R.id.ratingbar);


    }

    private void populateCompany() {

        // The list must be non-null here. An empty list hides the whole main layout instead of
        // filling it.
        if (!companies.isEmpty()) {
            mainLayout.setVisibility(View.VISIBLE);
            // Each company overwrites the same views, so after the loop the screen and the
            // coordinates hold the values of the last company in the list. With a single company
            // this is simply that company.
            for (int i = 0; i < companies.size(); i++) {

                companyNameText.setText(companies.get(i).getCompany() + "");
                personNameText.setText(companies.get(i).getCperson() + "");
                // Address and pincode are joined with a comma, so "Main Road" and "123" show as
                // "Main Road,123".
                addressText.setText(companies.get(i).getAddress() + "," + companies.get(i).getPincode());
                // Fields of the first contact only overwrite the layout's text when present. An
                // empty value leaves whatever the layout already shows, and nothing is hidden for
                // this contact.
                if (!TextUtils.isEmpty(companies.get(i).getCdesignation())) {
                    personPostText1.setText(companies.get(i).getCdesignation());
                }
                if (!TextUtils.isEmpty(companies.get(i).getCperson())) {
                    personNameText1.setText(companies.get(i).getCperson());
                }
                if (!TextUtils.isEmpty(companies.get(i).getCmobile())) {
                    // Phone numbers are shown as "+", the country code, a space and the number
                    // formatted by NetworkUtils.formatPhoneNumber. For example, country code "91"
                    // gives "+91 " followed by the formatted digits.
                    contactText1.setText("+" + companies.get(i).getCountryCode() + " " + NetworkUtils.formatPhoneNumber(companies.get(i).getCmobile()));
                }
                if (!TextUtils.isEmpty(companies.get(i).getCdesignation2())) {
                    personPostText2.setText(companies.get(i).getCdesignation2());
                }
                if (!TextUtils.isEmpty(companies.get(i).getCperson2())) {
                    personNameText2.setText(companies.get(i).getCperson2());
                } else {
                    // The second contact row is hidden when either its name or its mobile is
                    // empty; its designation alone does not keep it shown. Visibility is never set
                    // back to VISIBLE in this loop, so once hidden the row stays hidden for later
                    // companies.
                    personLayout2.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(companies.get(i).getCmobile2())) {
                    contactText2.setText("+" + companies.get(i).getCountryCode() + " " + NetworkUtils.formatPhoneNumber(companies.get(i).getCmobile2()));
                } else {
                    personLayout2.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(companies.get(i).getPhoneno())) {
                    phoneText.setText("+" + companies.get(i).getCountryCode() + " " + NetworkUtils.formatPhoneNumber(companies.get(i).getPhoneno()));
                } else {
                    contactLayout.setVisibility(View.GONE);
                }
                // The registered address is set only when both parts are present, unlike the
                // header address above, which is always written.
                if (!TextUtils.isEmpty(companies.get(i).getAddress()) && !TextUtils.isEmpty(companies.get(i).getPincode())) {
                    regAddressText.setText(companies.get(i).getAddress() + "," + companies.get(i).getPincode());
                }
                // From here on, each optional detail either fills its text or hides its whole row.
                // As with the second contact row, a hidden row is not shown again by a later
                // company.
                if (!TextUtils.isEmpty(companies.get(i).getBstype())) {
                    businessTypeText.setText(companies.get(i).getBstype() + "");
                } else {
                    businessLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(companies.get(i).getNumberOfEmployee())) {
                    employeeCountText.setText(companies.get(i).getNumberOfEmployee() + "");
                } else {
                    employeeLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(companies.get(i).getEstablishmentYear())) {
                    establishYearText.setText(companies.get(i).getEstablishmentYear() + "");
                } else {
                    establishLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(companies.get(i).getAnnualTurnover())) {
                    turnoverText.setText(companies.get(i).getAnnualTurnover() + "");
                } else {
                    turnoverLayout.setVisibility(View.GONE);
                }
                // This check compares with the empty string directly instead of using
                // TextUtils.isEmpty, so the profile value must be non-null here.
                if (!companies.get(i).getCprofile().equalsIgnoreCase("")) {
                    profileText.setText(companies.get(i).getCprofile() + "");
                } else {
                    profileLayout.setVisibility(View.GONE);
                }

                // The rating goes through its string form and Float.valueOf, so its text must be a
                // decimal number such as "4" or "3.5".
                ratingBar.setRating(Float.valueOf(companies.get(i).getUserrating() + ""));

                if (!TextUtils.isEmpty(companies.get(i).getWebsite())) {
                    websiteText.setText(companies.get(i).getWebsite() + "");
                } else {
                    websiteLayout.setVisibility(View.GONE);
                }

                // Both coordinates must be present to use the company's own location. If either is
                // empty, fixed fallback coordinates are used for both.
                if (!TextUtils.isEmpty(companies.get(i).getViewOnGoogleMapLat()) && !TextUtils.isEmpty(companies.get(i).getViewOnGoogleMapLng())) {
                    latitude = Double.valueOf(companies.get(i).getViewOnGoogleMapLat() + "");
                    longitude = Double.valueOf(companies.get(i).getViewOnGoogleMapLng() + "");
                } else {
                    latitude = Double.valueOf("21.1702");
                    longitude = Double.valueOf("72.8311");
                }

            }

        } else {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mapImage) {
            // The URI is put together by hand, with the company name encoded as the label.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(companyNameText.getText().toString()) + ")"));
            // Example: latitude 1.5, longitude 2.5 and the name "A & B" give
            // geo:1.5,2.5?q=1.5,2.5(A%20%26%20B). The q part carries the same point, with the name
            // as its label.
            startActivity(intent);
        }
    }
}

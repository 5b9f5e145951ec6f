/*
 * Shows the user's stored mobile number and offers three actions: dial the support number, open a
 * WhatsApp chat with it, or play a help video. bindViews reads the video id and the number from
 * preferences once, into fields, and onClick uses those fields. A preference changed later is
 * therefore only seen after the view is created again.
 */
package app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvedor.R;
import com.norvedor.util.PrefHelper;

/**
 * {@link Fragment} subclass.
 */
public class ContactFragment extends Fragment implements View.OnClickListener {


    TextView phoneText;
    ImageView callIcon, whatsappIcon;
    LinearLayout videoLayout;
    /**
     * These start as empty strings and are replaced in bindViews by the stored "video" and
     * "number" preferences.
     */
    String videoUrl = "", contactNumber = "";

    public ContactFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View rootView) {
        phoneText = rootView.findViewById(R.id.txt_user_mobile);
        whatsappIcon = rootView.findViewById(R.id.img_whsapp);
        callIcon = rootView.findViewById(R.id.img_call);
        TextView howUseText = rootView.findViewById(R.id.txt_how_to_use);
        videoLayout = rootView.findViewById(R.id.how_to_use_play_video);

        videoUrl = PrefHelper.getPreference(getContext(), "video");
        contactNumber = PrefHelper.getPreference(getContext(), "number");

        phoneText.setText("Your Mobile No. " + PrefHelper.getPreference(getContext(), "mobile_no"));

        videoLayout.setOnClickListener(this);
        callIcon.setOnClickListener(this);
        whatsappIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == callIcon) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call. For example, the number "12345" gives "tel:12345".
            String contact = "tel:" + contactNumber;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(contact));
            startActivity(intent);
        } else if (v == whatsappIcon) {
            // The WhatsApp link takes the bare digits of the number.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(
                    Uri.parse(
                            "https://api.whatsapp.com/send?phone=" + contactNumber));
            startActivity(sendIntent);
        } else if (v == videoLayout) {
            openVideo(getContext(), videoUrl);
        }
    }

    public static void openVideo(Context context, String id) {
        Intent intentApp = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            context.startActivity(intentApp);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(intentBrowser);
        }
    }
}

// Stand-in for the Hyphenate chat UI kit (com.hyphenate.easeui.utils), in the form the app's UserInfoHelper implements:
// chat rows get a user's avatar, nick and gender from the installed userInfoProvider; without one, the username and a
// plain avatar.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belveren.perrys.R;

public class EaseUserUtils {

    public interface UserInfoProvider {
        void setUserAvatar(String username, ImageView imageView);

        void setUserNick(String username, TextView textView);

        void setUserGender(String username, ImageView genderImg);

        void removeUserInfoFromCache(String username);
    }

    public static UserInfoProvider userInfoProvider;

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        if (userInfoProvider != null) {
            userInfoProvider.setUserAvatar(username, imageView);
        } else {
            imageView.setImageResource(R.drawable.ease_default_avatar);
        }
    }

    public static void setUserNick(String username, TextView textView) {
        if (userInfoProvider != null) {
            userInfoProvider.setUserNick(username, textView);
        } else {
            textView.setText(username);
        }
    }
}

/*
 * Builds ordered icon lists from the material icon library: a fixed default list, and a profile
 * list that includes a birthday icon only when the user has a non-blank birthday other than
 * "0000-00-00".
 */
package competent.groove.feetport.utils;

import competent.groove.feetport.data.db.model.LoginUser;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class IconLists {

    public static ArrayList<MaterialDrawableBuilder.IconValue> getDefaultIcons() {
        ArrayList<MaterialDrawableBuilder.IconValue> defIcons = new ArrayList<>();
        // ANDROID is added twice, so the list has three entries and positions 0 and 1 share an
        // icon.
        defIcons.add(MaterialDrawableBuilder.IconValue.ANDROID);
        defIcons.add(MaterialDrawableBuilder.IconValue.ANDROID);
        defIcons.add(MaterialDrawableBuilder.IconValue.WRENCH);
        return defIcons;
    }

    public static ArrayList<MaterialDrawableBuilder.IconValue> getProfileIcons(LoginUser mLoginuser) {
        ArrayList<MaterialDrawableBuilder.IconValue> mProfileIconsList = new ArrayList<>();
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.ACCOUNT_CIRCLE);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.BRIEFCASE);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.DOMAIN);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.ACCOUNT_BOX);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.TIMELAPSE);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.PHONE);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.CONTACT_MAIL);
        // With the cake icon the list has 11 icons, without it 10, and HOME and every icon after
        // it move up one place. A null birthday throws to the caller.
        if (mLoginuser.getBirthday().trim().length() != 0 && !mLoginuser.getBirthday().equalsIgnoreCase("0000-00-00")) {
            mProfileIconsList.add(MaterialDrawableBuilder.IconValue.CAKE_VARIANT);
        }
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.HOME);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.ACCOUNT_MULTIPLE);
        mProfileIconsList.add(MaterialDrawableBuilder.IconValue.ACCOUNT_MULTIPLE);

        return mProfileIconsList;
    }

}

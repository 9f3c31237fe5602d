/*
 * Maps the app's icon names to glyphs of a bundled font so the Iconics library can draw them: each
 * IconName constant computes its own character from its position in the enum, the typeface object
 * answers lookups by name and lists all names and characters, and the font file itself is loaded
 * once on first use and cached in a static field. Because a glyph follows from the constant's
 * ordinal, adding or reordering constants anywhere but the end shifts the character of every later
 * icon.
 */
package competent.groove.feetport.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import timber.log.Timber;

/**
 * The app's icon font for Iconics. Modules, shortcuts and filters name their icon in the data
 * the server sends ("home", "task", ...); callers look it up as IconName.valueOf("ic_" + name).
 * The glyphs are the font's private-use characters from U+E900 on, in the order of IconName.
 */
public class IconType implements ITypeface {

    private static final String FONT_ASSET = "fonts/fp_icons.ttf";
    private static final IconType INSTANCE = new IconType();
    private static Typeface typeface;

    public enum IconName implements IIcon {
        ic_home, ic_dashboard, ic_attendance, ic_task, ic_tasks, ic_calendar, ic_meeting, ic_meetings,
        ic_customer, ic_customers, ic_contacts, ic_team, ic_user, ic_users, ic_location, ic_map,
        ic_route, ic_beat_plan, ic_form, ic_forms, ic_report, ic_reports, ic_analytics, ic_target,
        ic_claim, ic_expense, ic_order, ic_payment, ic_quiz, ic_learning, ic_manual, ic_document,
        ic_gallery, ic_camera, ic_video, ic_audio, ic_chat, ic_comment, ic_call, ic_phone, ic_email,
        ic_notification, ic_reminder, ic_sync, ic_search, ic_filter, ic_settings, ic_star, ic_info,
        ic_logout, ic_directions_walk, ic_group, ic_groups, ic_location_city, ic_person, ic_post_add,
        ic_filter_alt, ic_add_ic_call, ic_phone_disabled, ic_social_distance, ic_swap_vert, ic_call_to_action, ic_filter_list,
        ic_airline_seat_flat, ic_arrow_back, ic_arrow_forward, ic_check, ic_check_circle, ic_connected, ic_directions_car_filled, ic_edit, ic_location_on, ic_manage_accounts, ic_new, ic_person_pin_circle, ic_radio_button_unchecked, ic_schedule, ic_touch_app, ic_videocam, ic_keyboard_arrow_up, ic_keyboard_arrow_down, ic_how_to_reg;

        @Override
        public String getFormattedName() {
            // Wraps the name in braces, e.g. "{ic_home}", the form in which an icon is written
            // inside Iconics text.
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            // The ordinal picks the glyph: ic_home (ordinal 0) is U+E900 and ic_task (ordinal 3)
            // is U+E903.
            return (char) (0xE900 + ordinal());
        }

        @Override
        public ITypeface getTypeface() {
            return INSTANCE;
        }
    }

    @Override
    public IIcon getIcon(String key) {
        // Enum.valueOf is exact and case-sensitive, so the key must include the "ic_" prefix. An
        // unknown name throws IllegalArgumentException and a null key throws NullPointerException.
        return IconName.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // A new map is built on every call, one entry per constant, keyed by the full constant
        // name.
        HashMap<String, Character> characters = new HashMap<>();
        for (IconName icon : IconName.values()) {
            characters.put(icon.name(), icon.getCharacter());
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        // Every constant name starts with this prefix, which is how a name is tied to this font.
        return "ic_";
    }

    @Override
    public String getFontName() {
        return "FP Icons";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        // Derived from the enum, so the count always matches getIcons and getCharacters.
        return IconName.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> icons = new ArrayList<>();
        for (IconName icon : IconName.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "App icon font";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    /** The font from the app's assets; the default typeface when the asset is not there. */
    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException when the asset cannot be read.
                typeface = Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
            } catch (RuntimeException e) {
                Timber.e(e, "icon font " + FONT_ASSET + " missing");
                // The fallback is cached too, so a missing asset is logged once and never retried
                // in the same process.
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}

/*
 * Lists the social networks the app can show, and pairs each one with a drawable icon resource. It
 * also pairs each with a link read from the current remote config. getIconResId returns the fixed
 * icon. getConfigUrl looks up the link at call time through CurrentConfig, so a change in the
 * config shows up on the next call without rebuilding the enum.
 */
package com.drarerex.recipesapp.data.model;

import com.drarerex.recipesapp.data.CurrentConfig;
import com.drarerex.recipesapp.data.Socials;
import com.drarerex.sudachi.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialNetworks {
    FACEBOOK(R.drawable.ic_facebook),
    MESSAGES(R.drawable.ic_messages),
    INSTAGRAM(R.drawable.ic_instagram),
    WHATSAPP(R.drawable.ic_whatsapp),
    THREADS(R.drawable.ic_threads),
    X(R.drawable.ic_x),
    PINTREST(R.drawable.ic_pinterest),
    TIKTOK(R.drawable.ic_tiktok),
    YOUTUBE(R.drawable.ic_youtube),
    LINKEDIN(R.drawable.ic_linkedin),
    REDDIT(R.drawable.ic_reddit);

    /**
     * Drawable resource id fixed per constant at declaration; it never changes after construction.
     */
    private final int iconResId;

    SocialNetworks(int iconResId) {
        this.iconResId = iconResId;
    }

    private static final EnumEntries<SocialNetworks> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SocialNetworks> getEntries() {
        return entries;
    }

    public final int getIconResId() {
        return iconResId;
    }

    // Link of this network from the remote config, or null when no socials are configured
    public final String getConfigUrl() {
        // Each case reads the socials block afresh from CurrentConfig rather than caching it, so
        // the value reflects whatever config is current at the moment of the call.
        Socials socials;
        switch (this) {
            case FACEBOOK:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getFacebook();
                else return null;
            // MESSAGES takes its link from the getMessenger field of the socials block.
            case MESSAGES:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getMessenger();
                else return null;
            case INSTAGRAM:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getInstagram();
                else return null;
            case WHATSAPP:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getWhatsapp();
                else return null;
            case THREADS:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getThreads();
                else return null;
            case X:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getX();
                else return null;
            // PINTREST reads getPinterest; the constant's own spelling differs from the accessor
            // name, so a rename must keep both sides matched.
            case PINTREST:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getPinterest();
                else return null;
            case TIKTOK:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getTiktok();
                else return null;
            case YOUTUBE:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getYoutube();
                else return null;
            case LINKEDIN:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getLinkedin();
                else return null;
            case REDDIT:
                socials = CurrentConfig.INSTANCE.getConfig().getContent().getMore().getSocials();
                if (socials != null)
                    return socials.getReddit();
                else return null;
            // All eleven constants have their own case above, so this branch is reached only if a
            // constant is added without a matching case, and it then throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

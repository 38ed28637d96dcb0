// Stand-in for the shadowsocks core's profile store (ProfileManager): the server profiles, kept in
// memory. getAllProfiles lists the profiles created here.
package profile;

import java.util.ArrayList;
import java.util.List;

public final class ProfileRepository {
    private static final List<Profile> PROFILES = new ArrayList<>();
    private static long nextId = 1;

    private ProfileRepository() {
    }

    public static synchronized Profile createProfile(String name) {
        Profile profile = new Profile(nextId++, name);
        PROFILES.add(profile);
        return profile;
    }

    public static synchronized Profile getProfile(long id) {
        for (Profile profile : PROFILES) {
            if (profile.getId() == id) return profile;
        }
        return null;
    }

    public static synchronized List<Profile> getAllProfiles() {
        return new ArrayList<>(PROFILES);
    }
}

// Stand-in for the shadowsocks core's Profile (com.github.shadowsocks.database.Profile): one server
// profile of the stand-in profile store, with its id and name.
package profile;

public final class Profile {
    private final long id;
    private final String name;

    Profile(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

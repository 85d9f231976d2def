/*
 * The user's fields, read and written through accessors.
 */
package unnamed;

/** The signed-in citizen as the server returns it and the prefs store it. */
public class User {
    private String name;
    private String phone;
    private String authToken;
    /**
     * 0 until set.
     */
    private long userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

/*
 * Plain holder for a supervisor's id and contact details, read and written only through its
 * getters and setters. getId and setId work on supervisorId, which starts at 0. The four text
 * fields start as empty strings rather than null, so a field that is never set still reads as
 * empty.
 */
package com.bridevel.fleeksoft.swmccitizen;

/** A union council's supervisor, a row of the cached "supervisor" table. */
public class Supervisor {
    private long supervisorId;
    private String email = "";
    private String name = "";
    private String phone = "";
    private String phone2 = "";

    public long getId() {
        return supervisorId;
    }

    public void setId(long supervisorId) {
        this.supervisorId = supervisorId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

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

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }
}

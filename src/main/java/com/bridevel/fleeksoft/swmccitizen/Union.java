/*
 * Plain holder for a union council: its id, its name, its boundary kept as a single encoded
 * string, and a supervisor id of the kind Supervisor.getId returns. Unlike Supervisor, unionName
 * and unionPolygon start null. latLngs is transient, so Java serialization and Gson skip it, and
 * it stays null until setLatLngs fills it.
 */
package com.bridevel.fleeksoft.swmccitizen;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A union council, a row of the cached "unions" table: its boundary as an encoded polyline and its
 * supervisor. latLngs holds the decoded boundary and is not stored.
 */
public class Union {
    private long unionId;
    private String unionName;
    private String unionPolygon;
    private long supervisorId;
    private transient List<LatLng> latLngs;

    public long getId() {
        return unionId;
    }

    public void setId(long unionId) {
        this.unionId = unionId;
    }

    public String getName() {
        return unionName;
    }

    public void setName(String unionName) {
        this.unionName = unionName;
    }

    public String getUnionPolygon() {
        return unionPolygon;
    }

    public void setUnionPolygon(String unionPolygon) {
        this.unionPolygon = unionPolygon;
    }

    public long getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(long supervisorId) {
        this.supervisorId = supervisorId;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }
}

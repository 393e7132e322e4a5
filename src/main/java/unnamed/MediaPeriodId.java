/*
 * Identifies a media period by its uid and an ad group index, and gives equality by value over
 * both fields.
 */
package unnamed;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        // An ad group index of -1 means the period is not an ad, as in PlayerImpl's initial id.
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Uids are compared with Objects.equals, so two ids whose uids are both null count as
        // equal.
        return o instanceof MediaPeriodId id && Objects.equals(periodUid, id.periodUid) && adGroupIndex == id.adGroupIndex;
    }
}

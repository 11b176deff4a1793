/*
 * Immutable key that identifies a media period by its UID and, optionally, by an ad's position, a
 * window sequence number and a next ad group index, with -1 marking every unset field. Each public
 * constructor fills its missing fields with -1 and passes everything to the private five-field
 * constructor. Because equals and hashCode cover all five fields, keys can be compared directly
 * and used in hash-based collections.
 */
package unnamed;

import androidx.annotation.Nullable;

@Deprecated
public class AdPeriodKey {

    /**
     * Must not be null, because equals, hashCode and withPeriodUid all call methods on it.
     */
    public final Object periodUid;

    /**
     * A value of -1 means the key is not an ad, and isAd checks only this field.
     */
    public final int adGroupIndex;

    public final int adIndexInAdGroup;

    /**
     * The single-argument constructor sets this to -1L.
     */
    public final long windowSequenceNumber;

    /**
     * Stays -1 unless the three-argument (uid, sequence number, next group) constructor is used.
     */
    public final int nextAdGroupIndex;

    public AdPeriodKey(Object periodUid) {
        this(periodUid, -1L);
    }

    public AdPeriodKey(Object periodUid, long windowSequenceNumber) {
        this(
                periodUid, /* adGroupIndex= */
                -1,
                /* adIndexInAdGroup= */
                -1,
                windowSequenceNumber,
                /* nextAdGroupIndex= */
                -1);
    }

    /**
     * Creates an instance representing an ad within an ad group.
     */
    public AdPeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup,
                       long windowSequenceNumber) {
        this(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, /* nextAdGroupIndex= */
                -1);
    }

    public AdPeriodKey(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, /* adGroupIndex= */
                -1, /* adIndexInAdGroup= */
                -1, windowSequenceNumber, nextAdGroupIndex);
    }


    /**
     * Copies all five fields; being protected, it can be called only from subclasses and this
     * package.
     */
    protected AdPeriodKey(AdPeriodKey toCopy) {
        periodUid = toCopy.periodUid;
        adGroupIndex = toCopy.adGroupIndex;
        adIndexInAdGroup = toCopy.adIndexInAdGroup;
        windowSequenceNumber = toCopy.windowSequenceNumber;
        nextAdGroupIndex = toCopy.nextAdGroupIndex;
    }

    private AdPeriodKey(
            Object periodUid,
            int adGroupIndex,
            int adIndexInAdGroup,
            long windowSequenceNumber,
            int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * Returns a copy of this instance with the specified {@code periodUid}.
     *
     * @param periodUid The new period UID.
     */
    public AdPeriodKey withPeriodUid(Object periodUid) {
        // An equal UID returns this same instance; otherwise a new key keeps the other four fields
        // unchanged.
        return this.periodUid.equals(periodUid)
                ? this
                : new AdPeriodKey(
                periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Returns whether this instance includes ad information.
     */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdPeriodKey)) {
            return false;
        }

        AdPeriodKey periodKey = (AdPeriodKey) obj;
        // All five fields must match, so the same period with a different ad or sequence value is
        // a different key.
        return periodUid.equals(periodKey.periodUid)
                && adGroupIndex == periodKey.adGroupIndex
                && adIndexInAdGroup == periodKey.adIndexInAdGroup
                && windowSequenceNumber == periodKey.windowSequenceNumber
                && nextAdGroupIndex == periodKey.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // The cast keeps only the low 32 bits, so sequence numbers 0 and 4294967296 add the same
        // term; equal keys still always hash equally.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}

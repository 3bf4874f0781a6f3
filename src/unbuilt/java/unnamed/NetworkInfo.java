/*
 * Immutable value holding a network's status, type and name. Equality, hashing and the readable
 * string all derive from those three fields, so two instances with equal fields match as map keys.
 */
package unnamed;

public final class NetworkInfo {
    public final String networkName;
    public final String status;
    public final String type;

    /**
     * Arguments arrive as status, type, name, which differs from the field declaration order.
     */
    public NetworkInfo(String str, String str2, String str3) {
        this.status = str;
        this.type = str2;
        this.networkName = str3;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkInfo)) {
            return false;
        }
        NetworkInfo networkInfo = (NetworkInfo) obj;
        if (!Intrinsics.areEqual(this.status, networkInfo.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, networkInfo.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkName, networkInfo.networkName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // status and networkName are dereferenced directly, so hashing throws NullPointerException
        // if either is null; type goes through HashCodeHelper.combine with the running hash and
        // multiplier 31.
        int statusHash = this.status.hashCode() * 31;
        int combined = HashCodeHelper.combine(this.type, statusHash, 31);
        return this.networkName.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkInfo(status=");
        sb.append(this.status);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", networkName=");
        return StringBuilderHelper.appendAndBuild(sb, this.networkName, ")");
    }
}

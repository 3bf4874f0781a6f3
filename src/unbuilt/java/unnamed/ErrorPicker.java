/*
 * Picker that answers every pick with an error result carrying its stored status; toString prints
 * the simple class name with an "error" entry.
 */
package unnamed;

public final class ErrorPicker extends Balancer.Picker {
    public final RpcStatus status;

    public ErrorPicker(RpcStatus status) {
        this.status = status;
    }

    @Override
    public final Balancer.PickResult pickSubchannel(Balancer.PickArgs pickArgs) {
        return Balancer.PickResult.withError(this.status);
    }

    @Override
    public final String toString() {
        ObjectFormat.ToStringBuilder newBuilder = new ObjectFormat.ToStringBuilder(ErrorPicker.class.getSimpleName());
        newBuilder.add(this.status, "error");
        return newBuilder.toString();
    }
}

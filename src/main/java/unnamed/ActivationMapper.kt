package unnamed

/**
 * The device activation source; DeviceActivationListener keeps it beside the producer it sends
 * each mapped activation to. Its members come with the view models that call them.
 */
class ActivationMapper

package unnamed;

/**
 * Adds no members of its own; all behaviour comes from XmlGen.
 */
public final class ControlBase extends XmlGen {
}

package unnamed;

/**
 * A record that pairs a qualifier class with a type class; the generated equals and hashCode cover
 * both.
 */
public record QualifiedType(Class qualifier, Class type) {
}

// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type projection with its variance, which can't be had here.
package typesystem;

public class TypeProjectionImpl implements TypeProjection {
    private final TypeNode type;
    private final Variance variance;

    public TypeProjectionImpl(TypeNode type, Variance variance) {
        this.type = type;
        this.variance = variance;
    }

    @Override
    public Variance getProjectionKind() {
        return variance;
    }

    @Override
    public KotlinType getType() {
        return (KotlinType) type;
    }
}

// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type projection, which can't be had here.
package typesystem;

public interface TypeProjection {
    Variance getProjectionKind();

    KotlinType getType();
}

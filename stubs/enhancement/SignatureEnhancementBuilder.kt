// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): the predefined signature enhancement builder, which can't be had here.
package enhancement

class SignatureEnhancementBuilder {
    class ClassEnhancement {
        class FunctionEnhancement {
            /**
             * Records nothing here; kotlin-reflect's builder stores these qualifiers for the named
             * function.
             */
            fun parameter(type: String, qualifiers: DefaultQualifiers) {}

            fun returns(type: String, qualifiers: DefaultQualifiers) {}
        }
    }
}

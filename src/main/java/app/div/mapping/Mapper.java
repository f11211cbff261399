/*
 * A two-argument function whose behavior is chosen by classId: it combines a flag with an element
 * test, reads a boolean field, or builds an object array from a value and a scope.
 */
package app.div.mapping;

public final class Mapper implements kotlin.jvm.functions.Function2 {
    public final int classId;

    public Mapper(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        switch (this.classId) {
            case 0:
                boolean found = ((Boolean) obj).booleanValue();
                Zc.g_2.a_2 element = (Zc.g_2.a_2) obj2;
                // Acts as a fold step: once found is true it stays true; otherwise the result is
                // true only if element is an Fe.y_2.
                if (found || (element instanceof Fe.y_2)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                // The first argument is ignored in this branch.
                return Boolean.valueOf(((U0.a_2) obj2).a);
            default:
                Y.o_2 scope = (Y.o_2) obj;
                J0.r_2 value = (J0.r_2) obj2;
                return Hd.a_2.c(new Object[]{new U0.h_2(value.a), new U0.j_2(value.b), J0.Q_2.a(new V0.n_2(value.c), J0.Q_2.r, scope), J0.Q_2.a(value.d, J0.Q_2.m, scope), J0.Q_2.a(value.e, J0.T_2.a, scope), J0.Q_2.a(value.f, J0.Q_2.v, scope), J0.Q_2.a(new U0.e_2(value.g), J0.T_2.b, scope), new U0.d_2(value.h), J0.Q_2.a(value.i, J0.T_2.c, scope)});
        }
    }
}

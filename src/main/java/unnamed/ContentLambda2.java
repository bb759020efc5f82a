package unnamed;

/**
 * A single three-argument callback whose body is chosen by variant. Cases 0 to 4 and 7 to 28, plus
 * the default, take a scope or item, a composer context and an Integer of changed-bits. Cases 5
 * and 6 instead take a measure scope, a measurable and a constraints holder, and they return the
 * h0 result.
 */
public final class ContentLambda2 implements bg0 {
    public final int variant;

    /**
     * Any int is accepted. Values outside 0 to 28 fall to the default branch.
     */
    public ContentLambda2(int i) {
        this.variant = i;
    }

    // Each variant is a separate composable or layout lambda body.
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int variant = this.variant;
        // These four values are read whichever branch runs. companion is used only by the measure
        // cases 5 and 6. unitHolder is the empty-slot sentinel, and unit2 is what every composing
        // branch returns.
        g80 companion = g80.e;
        dh1 unitHolder = ws.a;
        q31 companion2 = q31.a;
        ml2 unit2 = ml2.a;
        // The casts at the top of each case fix the argument types for that variant. A mismatched
        // argument throws ClassCastException before anything is emitted.
        switch (variant) {
            case 0:
                iv item = (iv) arg1;
                xs composerContext = (xs) arg2;
                // Unboxing: a null arg3 throws NullPointerException, and a non-Integer throws
                // ClassCastException.
                int intValue = (Integer) arg3;
                // Bits 1 and 2 carry what is known about arg1. When the caller left both clear,
                // f(item) decides: true ORs in 4 and false ORs in 2, so exactly one of them ends
                // up set. If the caller already set either bit, that value is kept and f is not
                // called.
                if ((intValue & 6) == 0) {
                    intValue |= ((tg0) composerContext).f(item) ? 4 : 2;
                }
                boolean composeNeeded = true;
                // Skipping is possible only when bit 0 is clear and bits 1 and 4 are both set, and
                // mask 19 tests all three at once. With intValue 18 the body may be skipped. With
                // 19 (bit 0 set) or 20 (f reported a change) the body never is.
                if ((intValue & 19) == 18) {
                    composeNeeded = false;
                }
                tg0 composerImpl = (tg0) composerContext;
                // S receives bit 0 and the flag. When it returns false, V() runs instead, nothing
                // is emitted, and the branch still returns unit2 like the drawing path.
                if (composerImpl.S(intValue & 1, composeNeeded)) {
                    // No layout node is opened in this case, so there are no g0() and p(true)
                    // pairs to balance. item.c is passed straight to ti.a.
                    ti.a(bq0.C(z12.e(h7.z(companion2, 0.0F, kv.g, 1).c(z12.a), kv.f), item.c, bq0.A), composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return unit2;
            case 1:
                gd1 columnScope = (gd1) arg1;
                xs composerContext2 = (xs) arg2;
                int intValue2 = (Integer) arg3;
                // getClass() serves as a null check. A null arg1 throws NullPointerException here,
                // before any composer call.
                columnScope.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((tg0) composerContext2).f(columnScope) ? 4 : 2;
                }
                boolean composeNeeded2 = true;
                if ((intValue2 & 19) == 18) {
                    composeNeeded2 = false;
                }
                tg0 composerImpl2 = (tg0) composerContext2;
                if (composerImpl2.S(intValue2 & 1, composeNeeded2)) {
                    tb0 fillModifier2 = z12.c;
                    t31 paddedModifier2 = h7.w(fillModifier2, columnScope);
                    l21 boxPolicy2 = ti.d(y4.f, false);
                    // The hash, the locals and the modifier are all read before g0() is called.
                    // They are written into the node only after it has been built or reused below.
                    int hashCode2 = Long.hashCode(composerImpl2.T);
                    gf1 localMap2 = composerImpl2.l();
                    t31 boxModifier2 = kq.N(composerImpl2, paddedModifier2);
                    qs.c.getClass();
                    mt nodeFactory2 = ps.b;
                    // Each g0() opens a node that must later be closed by exactly one p(true).
                    // This case opens three (box, column, inner column) and closes all three at
                    // the end. Adding or removing a nested layout means changing both counts
                    // together.
                    composerImpl2.g0();
                    // This is the field S, not the method S(int, boolean). When the field is set,
                    // a node is built through nodeFactory2; otherwise q0() is called.
                    if (composerImpl2.S) {
                        composerImpl2.k(nodeFactory2);
                    } else {
                        composerImpl2.q0();
                    }
                    yb setPolicy2 = ps.f;
                    // The setters run in the order policy, locals, hash plus applyHash, modifier.
                    // Every nested block in this class keeps that same order.
                    p32.K(composerImpl2, setPolicy2, boxPolicy2);
                    yb setLocals2 = ps.e;
                    p32.K(composerImpl2, setLocals2, localMap2);
                    yb setHash2 = ps.g;
                    p32.K(composerImpl2, setHash2, Integer.valueOf(hashCode2));
                    n6 applyHash2 = ps.h;
                    p32.J(composerImpl2, applyHash2);
                    yb setModifier2 = ps.d;
                    p32.K(composerImpl2, setModifier2, boxModifier2);
                    qh columnAlignment2 = y4.s;
                    vp columnPolicy2 = tp.a(vo.h, columnAlignment2, composerImpl2, 54);
                    int columnHash2 = Long.hashCode(composerImpl2.T);
                    gf1 columnLocals2 = composerImpl2.l();
                    t31 columnModifier2 = kq.N(composerImpl2, fillModifier2);
                    composerImpl2.g0();
                    if (composerImpl2.S) {
                        composerImpl2.k(nodeFactory2);
                    } else {
                        composerImpl2.q0();
                    }
                    p32.K(composerImpl2, setPolicy2, columnPolicy2);
                    p32.K(composerImpl2, setLocals2, columnLocals2);
                    // li1.t receives the same setHash and applyHash that the outer box passed
                    // separately to K and J.
                    li1.t(columnHash2, composerImpl2, setHash2, composerImpl2, applyHash2);
                    p32.K(composerImpl2, setModifier2, columnModifier2);
                    tb0 baseModifier2 = z12.a;
                    t31 innerPadding2 = h7.z(baseModifier2, 32.0F, 0.0F, 2);
                    vp innerPolicy2 = tp.a(vo.g, columnAlignment2, composerImpl2, 48);
                    int innerHash2 = Long.hashCode(composerImpl2.T);
                    gf1 innerLocals2 = composerImpl2.l();
                    t31 innerModifier2 = kq.N(composerImpl2, innerPadding2);
                    composerImpl2.g0();
                    if (composerImpl2.S) {
                        composerImpl2.k(nodeFactory2);
                    } else {
                        composerImpl2.q0();
                    }
                    p32.K(composerImpl2, setPolicy2, innerPolicy2);
                    p32.K(composerImpl2, setLocals2, innerLocals2);
                    li1.t(innerHash2, composerImpl2, setHash2, composerImpl2, applyHash2);
                    p32.K(composerImpl2, setModifier2, innerModifier2);
                    String string = d42.q(2131558840, composerImpl2);
                    i62 typographyKey2 = ok2.a;
                    me2 titleStyle2 = ((mk2) composerImpl2.j(typographyKey2)).d;
                    i62 colorsKey2 = kp.a;
                    ud2.b(string, null, ((ip) composerImpl2.j(colorsKey2)).a, 0L, null, 0L, new ua2(3), 0L, 0, false, 0, 0, titleStyle2, composerImpl2, 0, 0, 130042);
                    // li1.k also receives 8.0F. No separate spacer call sits between the title and
                    // the subtitle, unlike the 48.0F gap before the button.
                    String subtitle2 = li1.k(companion2, 8.0F, composerImpl2, 2131558839, composerImpl2);
                    // The subtitle uses style j and color s, while the title above uses style d
                    // and color a.
                    me2 bodyStyle2 = ((mk2) composerImpl2.j(typographyKey2)).j;
                    ud2.b(subtitle2, null, ((ip) composerImpl2.j(colorsKey2)).s, 0L, null, 0L, new ua2(3), 0L, 0, false, 0, 0, bodyStyle2, composerImpl2, 0, 0, 130042);
                    d42.a(composerImpl2, z12.e(companion2, 48.0F));
                    // The slot value is compared by identity with the sentinel unitHolder. Only on
                    // a match is a new Lambda2(19) built and stored through n0; otherwise the
                    // stored instance is reused.
                    Object rememberedValue = composerImpl2.P();
                    if (rememberedValue == unitHolder) {
                        rememberedValue = new Lambda2(19);
                        composerImpl2.n0(rememberedValue);
                    }
                    // The remembered Lambda2(19) is passed as the first argument. The button is
                    // 56.0F high with 16.0F side padding, as in case 4.
                    e21.d((lf0) rememberedValue, z12.e(h7.z(baseModifier2, 16.0F, 0.0F, 2), 56.0F), false, null, null, null, null, null, ContextProvider.w, composerImpl2, 805306422, 508);
                    // Three closes, innermost first, matching the three g0() calls above.
                    composerImpl2.p(true);
                    composerImpl2.p(true);
                    composerImpl2.p(true);
                } else {
                    composerImpl2.V();
                }
                return unit2;
            case 2:
                gd1 columnScope2 = (gd1) arg1;
                xs composerContext3 = (xs) arg2;
                int intValue3 = (Integer) arg3;
                columnScope2.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((tg0) composerContext3).f(columnScope2) ? 4 : 2;
                }
                boolean composeNeeded3 = true;
                if ((intValue3 & 19) == 18) {
                    composeNeeded3 = false;
                }
                tg0 composerImpl3 = (tg0) composerContext3;
                if (composerImpl3.S(intValue3 & 1, composeNeeded3)) {
                    tb0 fillModifier3 = z12.c;
                    t31 paddedModifier3 = h7.w(fillModifier3, columnScope2);
                    l21 boxPolicy3 = ti.d(y4.f, false);
                    int hashCode3 = Long.hashCode(composerImpl3.T);
                    gf1 localMap3 = composerImpl3.l();
                    t31 boxModifier3 = kq.N(composerImpl3, paddedModifier3);
                    qs.c.getClass();
                    mt nodeFactory3 = ps.b;
                    composerImpl3.g0();
                    if (composerImpl3.S) {
                        composerImpl3.k(nodeFactory3);
                    } else {
                        composerImpl3.q0();
                    }
                    yb setPolicy3 = ps.f;
                    p32.K(composerImpl3, setPolicy3, boxPolicy3);
                    yb setLocals3 = ps.e;
                    p32.K(composerImpl3, setLocals3, localMap3);
                    yb setHash3 = ps.g;
                    p32.K(composerImpl3, setHash3, Integer.valueOf(hashCode3));
                    n6 applyHash3 = ps.h;
                    p32.J(composerImpl3, applyHash3);
                    yb setModifier3 = ps.d;
                    p32.K(composerImpl3, setModifier3, boxModifier3);
                    // The row is positioned in the box by y4.w.k with y4.h and is padded by 8.0F.
                    t31 rowPadding3 = h7.x(y4.w.k(companion2, y4.h), 8.0F);
                    fo1 rowPolicy3 = eo1.a(vo.e, y4.o, composerImpl3, 0);
                    int rowHash3 = Long.hashCode(composerImpl3.T);
                    gf1 rowLocals3 = composerImpl3.l();
                    t31 rowModifier3 = kq.N(composerImpl3, rowPadding3);
                    composerImpl3.g0();
                    if (composerImpl3.S) {
                        composerImpl3.k(nodeFactory3);
                    } else {
                        composerImpl3.q0();
                    }
                    p32.K(composerImpl3, setPolicy3, rowPolicy3);
                    p32.K(composerImpl3, setLocals3, rowLocals3);
                    li1.t(rowHash3, composerImpl3, setHash3, composerImpl3, applyHash3);
                    p32.K(composerImpl3, setModifier3, rowModifier3);
                    // Each of the four vo.i calls reads its own slot and stores its own
                    // Lambda2(19). The four instances are distinct even though they are built
                    // alike.
                    Object rememberedValue2 = composerImpl3.P();
                    if (rememberedValue2 == unitHolder) {
                        rememberedValue2 = new Lambda2(19);
                        composerImpl3.n0(rememberedValue2);
                    }
                    vo.i((lf0) rememberedValue2, null, false, null, null, ContextProvider.p, composerImpl3, 1572870, 62);
                    Object rememberedValue3 = composerImpl3.P();
                    if (rememberedValue3 == unitHolder) {
                        rememberedValue3 = new Lambda2(19);
                        composerImpl3.n0(rememberedValue3);
                    }
                    vo.i((lf0) rememberedValue3, null, false, null, null, ContextProvider.q, composerImpl3, 1572870, 62);
                    Object rememberedValue4 = composerImpl3.P();
                    if (rememberedValue4 == unitHolder) {
                        rememberedValue4 = new Lambda2(19);
                        composerImpl3.n0(rememberedValue4);
                    }
                    vo.i((lf0) rememberedValue4, null, false, null, null, ContextProvider.r, composerImpl3, 1572870, 62);
                    Object rememberedValue5 = composerImpl3.P();
                    if (rememberedValue5 == unitHolder) {
                        rememberedValue5 = new Lambda2(19);
                        composerImpl3.n0(rememberedValue5);
                    }
                    vo.i((lf0) rememberedValue5, null, false, null, null, ContextProvider.s, composerImpl3, 1572870, 62);
                    // Closes the row opened before the four vo.i calls. The column opened next is
                    // therefore a sibling of the row inside the box, not its child.
                    composerImpl3.p(true);
                    qh columnAlignment3 = y4.s;
                    vp columnPolicy3 = tp.a(vo.h, columnAlignment3, composerImpl3, 54);
                    int columnHash3 = Long.hashCode(composerImpl3.T);
                    gf1 columnLocals3 = composerImpl3.l();
                    t31 columnModifier3 = kq.N(composerImpl3, fillModifier3);
                    composerImpl3.g0();
                    if (composerImpl3.S) {
                        composerImpl3.k(nodeFactory3);
                    } else {
                        composerImpl3.q0();
                    }
                    p32.K(composerImpl3, setPolicy3, columnPolicy3);
                    p32.K(composerImpl3, setLocals3, columnLocals3);
                    li1.t(columnHash3, composerImpl3, setHash3, composerImpl3, applyHash3);
                    p32.K(composerImpl3, setModifier3, columnModifier3);
                    // The next four slots hold ComposeValueLambda(13) and the fifth holds
                    // ComposeValueLambda(14). They reach bq0.v in slot order: function1 through
                    // function14, then the last one.
                    Object rememberedValue6 = composerImpl3.P();
                    if (rememberedValue6 == unitHolder) {
                        rememberedValue6 = new ComposeValueLambda(13);
                        composerImpl3.n0(rememberedValue6);
                    }
                    wf0 function1 = (wf0) rememberedValue6;
                    Object rememberedValue7 = composerImpl3.P();
                    if (rememberedValue7 == unitHolder) {
                        rememberedValue7 = new ComposeValueLambda(13);
                        composerImpl3.n0(rememberedValue7);
                    }
                    wf0 function12 = (wf0) rememberedValue7;
                    Object rememberedValue8 = composerImpl3.P();
                    if (rememberedValue8 == unitHolder) {
                        rememberedValue8 = new ComposeValueLambda(13);
                        composerImpl3.n0(rememberedValue8);
                    }
                    wf0 function13 = (wf0) rememberedValue8;
                    Object rememberedValue9 = composerImpl3.P();
                    if (rememberedValue9 == unitHolder) {
                        rememberedValue9 = new ComposeValueLambda(13);
                        composerImpl3.n0(rememberedValue9);
                    }
                    wf0 function14 = (wf0) rememberedValue9;
                    Object rememberedValue10 = composerImpl3.P();
                    if (rememberedValue10 == unitHolder) {
                        rememberedValue10 = new ComposeValueLambda(14);
                        composerImpl3.n0(rememberedValue10);
                    }
                    bq0.v(0, 30, 10, 10, true, function1, function12, function13, function14, (wf0) rememberedValue10, null, composerImpl3, 920350134);
                    d42.a(composerImpl3, z12.e(companion2, 32.0F));
                    Object rememberedValue11 = composerImpl3.P();
                    if (rememberedValue11 == unitHolder) {
                        rememberedValue11 = new Lambda2(19);
                        composerImpl3.n0(rememberedValue11);
                    }
                    // This button gets 48.0F side padding; case 1 uses 16.0F for the same e21.d
                    // call.
                    e21.d((lf0) rememberedValue11, z12.e(h7.z(z12.a, 48.0F, 0.0F, 2), 56.0F), false, null, null, null, null, null, ContextProvider.t, composerImpl3, 805306422, 508);
                    // Two closes, first the column and then the outer box. The row was already
                    // closed before the column was opened.
                    composerImpl3.p(true);
                    composerImpl3.p(true);
                } else {
                    composerImpl3.V();
                }
                return unit2;
            case 3:
                gd1 columnScope3 = (gd1) arg1;
                xs composerContext4 = (xs) arg2;
                int intValue4 = (Integer) arg3;
                columnScope3.getClass();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((tg0) composerContext4).f(columnScope3) ? 4 : 2;
                }
                boolean composeNeeded4 = true;
                if ((intValue4 & 19) == 18) {
                    composeNeeded4 = false;
                }
                tg0 composerImpl4 = (tg0) composerContext4;
                if (composerImpl4.S(intValue4 & 1, composeNeeded4)) {
                    tb0 fillModifier4 = z12.c;
                    t31 paddedModifier4 = h7.w(fillModifier4, columnScope3);
                    l21 boxPolicy4 = ti.d(y4.f, false);
                    int hashCode4 = Long.hashCode(composerImpl4.T);
                    gf1 localMap4 = composerImpl4.l();
                    t31 boxModifier4 = kq.N(composerImpl4, paddedModifier4);
                    qs.c.getClass();
                    mt nodeFactory4 = ps.b;
                    composerImpl4.g0();
                    if (composerImpl4.S) {
                        composerImpl4.k(nodeFactory4);
                    } else {
                        composerImpl4.q0();
                    }
                    yb setPolicy4 = ps.f;
                    p32.K(composerImpl4, setPolicy4, boxPolicy4);
                    yb setLocals4 = ps.e;
                    p32.K(composerImpl4, setLocals4, localMap4);
                    yb setHash4 = ps.g;
                    p32.K(composerImpl4, setHash4, Integer.valueOf(hashCode4));
                    n6 applyHash4 = ps.h;
                    p32.J(composerImpl4, applyHash4);
                    yb setModifier4 = ps.d;
                    p32.K(composerImpl4, setModifier4, boxModifier4);
                    y4 boxScope4 = y4.w;
                    Object rememberedValue12 = composerImpl4.P();
                    if (rememberedValue12 == unitHolder) {
                        rememberedValue12 = new ComposeValueLambda(13);
                        composerImpl4.n0(rememberedValue12);
                    }
                    // d42.c is emitted before the column is opened, so it comes first among the
                    // box's children.
                    d42.c(80, (wf0) rememberedValue12, h7.y(boxScope4.k(companion2, y4.g).c(z12.a), 16.0F, 8.0F), composerImpl4, 54);
                    qh columnAlignment4 = y4.s;
                    vp columnPolicy4 = tp.a(vo.h, columnAlignment4, composerImpl4, 54);
                    int columnHash4 = Long.hashCode(composerImpl4.T);
                    gf1 columnLocals4 = composerImpl4.l();
                    t31 columnModifier4 = kq.N(composerImpl4, fillModifier4);
                    composerImpl4.g0();
                    if (composerImpl4.S) {
                        composerImpl4.k(nodeFactory4);
                    } else {
                        composerImpl4.q0();
                    }
                    p32.K(composerImpl4, setPolicy4, columnPolicy4);
                    p32.K(composerImpl4, setLocals4, columnLocals4);
                    li1.t(columnHash4, composerImpl4, setHash4, composerImpl4, applyHash4);
                    p32.K(composerImpl4, setModifier4, columnModifier4);
                    cm.c(1425L, 2700L, null, composerImpl4, 54, 4);
                    d42.a(composerImpl4, z12.e(companion2, 48.0F));
                    id1 defaultsInstance = kk.a;
                    // The button colors come from kk.c with color w. Case 4 builds its colors the
                    // same way.
                    jk colors = kk.c(((ip) composerImpl4.j(kp.a)).w, composerImpl4);
                    // 48.0F side padding and 56.0F height. Case 4 uses 16.0F side padding with the
                    // same height.
                    t31 buttonModifier4 = z12.e(h7.z(z12.a, 48.0F, 0.0F, 2), 56.0F);
                    Object rememberedValue13 = composerImpl4.P();
                    if (rememberedValue13 == unitHolder) {
                        rememberedValue13 = new Lambda2(19);
                        composerImpl4.n0(rememberedValue13);
                    }
                    e21.i((lf0) rememberedValue13, buttonModifier4, false, null, colors, null, null, ContextProvider.u, composerImpl4, 805306422, 492);
                    // Closes the column, then the box, matching the two g0() calls in this case.
                    composerImpl4.p(true);
                    composerImpl4.p(true);
                } else {
                    composerImpl4.V();
                }
                return unit2;
            case 4:
                gd1 columnScope4 = (gd1) arg1;
                xs composerContext5 = (xs) arg2;
                int intValue5 = (Integer) arg3;
                columnScope4.getClass();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((tg0) composerContext5).f(columnScope4) ? 4 : 2;
                }
                boolean composeNeeded5 = true;
                if ((intValue5 & 19) == 18) {
                    composeNeeded5 = false;
                }
                tg0 composerImpl5 = (tg0) composerContext5;
                if (composerImpl5.S(intValue5 & 1, composeNeeded5)) {
                    tb0 fillModifier5 = z12.c;
                    t31 paddedModifier5 = h7.w(fillModifier5, columnScope4);
                    l21 boxPolicy5 = ti.d(y4.f, false);
                    int hashCode5 = Long.hashCode(composerImpl5.T);
                    gf1 localMap5 = composerImpl5.l();
                    t31 boxModifier5 = kq.N(composerImpl5, paddedModifier5);
                    qs.c.getClass();
                    mt nodeFactory5 = ps.b;
                    composerImpl5.g0();
                    if (composerImpl5.S) {
                        composerImpl5.k(nodeFactory5);
                    } else {
                        composerImpl5.q0();
                    }
                    yb setPolicy5 = ps.f;
                    p32.K(composerImpl5, setPolicy5, boxPolicy5);
                    yb setLocals5 = ps.e;
                    p32.K(composerImpl5, setLocals5, localMap5);
                    yb setHash5 = ps.g;
                    p32.K(composerImpl5, setHash5, Integer.valueOf(hashCode5));
                    n6 applyHash5 = ps.h;
                    p32.J(composerImpl5, applyHash5);
                    yb setModifier5 = ps.d;
                    p32.K(composerImpl5, setModifier5, boxModifier5);
                    qh columnAlignment5 = y4.s;
                    vp columnPolicy5 = tp.a(vo.h, columnAlignment5, composerImpl5, 54);
                    int columnHash5 = Long.hashCode(composerImpl5.T);
                    gf1 columnLocals5 = composerImpl5.l();
                    t31 columnModifier5 = kq.N(composerImpl5, fillModifier5);
                    composerImpl5.g0();
                    if (composerImpl5.S) {
                        composerImpl5.k(nodeFactory5);
                    } else {
                        composerImpl5.q0();
                    }
                    p32.K(composerImpl5, setPolicy5, columnPolicy5);
                    p32.K(composerImpl5, setLocals5, columnLocals5);
                    li1.t(columnHash5, composerImpl5, setHash5, composerImpl5, applyHash5);
                    p32.K(composerImpl5, setModifier5, columnModifier5);
                    tb0 baseModifier5 = z12.a;
                    t31 innerPadding5 = h7.z(baseModifier5, 32.0F, 0.0F, 2);
                    vp innerPolicy5 = tp.a(vo.g, columnAlignment5, composerImpl5, 48);
                    int innerHash5 = Long.hashCode(composerImpl5.T);
                    gf1 innerLocals5 = composerImpl5.l();
                    t31 innerModifier5 = kq.N(composerImpl5, innerPadding5);
                    composerImpl5.g0();
                    if (composerImpl5.S) {
                        composerImpl5.k(nodeFactory5);
                    } else {
                        composerImpl5.q0();
                    }
                    p32.K(composerImpl5, setPolicy5, innerPolicy5);
                    p32.K(composerImpl5, setLocals5, innerLocals5);
                    li1.t(innerHash5, composerImpl5, setHash5, composerImpl5, applyHash5);
                    p32.K(composerImpl5, setModifier5, innerModifier5);
                    String string2 = d42.q(2131558488, composerImpl5);
                    i62 typographyKey5 = ok2.a;
                    me2 titleStyle5 = ((mk2) composerImpl5.j(typographyKey5)).d;
                    i62 colorsKey5 = kp.a;
                    ud2.b(string2, null, ((ip) composerImpl5.j(colorsKey5)).a, 0L, null, 0L, new ua2(3), 0L, 0, false, 0, 0, titleStyle5, composerImpl5, 0, 0, 130042);
                    String subtitle5 = li1.k(companion2, 8.0F, composerImpl5, 2131558486, composerImpl5);
                    me2 bodyStyle5 = ((mk2) composerImpl5.j(typographyKey5)).j;
                    ud2.b(subtitle5, null, ((ip) composerImpl5.j(colorsKey5)).s, 0L, null, 0L, new ua2(3), 0L, 0, false, 0, 0, bodyStyle5, composerImpl5, 0, 0, 130042);
                    // Case 4 adds this 24.0F gap before cm.c. Case 3 calls cm.c with no gap before
                    // it.
                    d42.a(composerImpl5, z12.e(companion2, 24.0F));
                    cm.c(1425L, 2700L, null, composerImpl5, 54, 4);
                    d42.a(composerImpl5, z12.e(companion2, 48.0F));
                    id1 defaultsInstance2 = kk.a;
                    jk colors2 = kk.c(((ip) composerImpl5.j(colorsKey5)).w, composerImpl5);
                    t31 buttonModifier5 = z12.e(h7.z(baseModifier5, 16.0F, 0.0F, 2), 56.0F);
                    Object rememberedValue14 = composerImpl5.P();
                    if (rememberedValue14 == unitHolder) {
                        rememberedValue14 = new Lambda2(19);
                        composerImpl5.n0(rememberedValue14);
                    }
                    e21.i((lf0) rememberedValue14, buttonModifier5, false, null, colors2, null, null, ContextProvider.v, composerImpl5, 805306422, 492);
                    // Three closes for box, column and inner column, as in case 1.
                    composerImpl5.p(true);
                    composerImpl5.p(true);
                    composerImpl5.p(true);
                } else {
                    composerImpl5.V();
                }
                return unit2;
            case 5:
                n21 measureScope = (n21) arg1;
                g21 measurable = (g21) arg2;
                mu constraintsHolder = (mu) arg3;
                // The padding is a whole number of pixels from S(10.0F). ou.i gets twice that as
                // its first size argument and 0 as its second; case 6 swaps the two.
                int paddingPx = measureScope.S(10.0F);
                long constraints = constraintsHolder.a;
                yf1 placeable = measurable.e(ou.i(paddingPx * 2, 0, constraints));
                int height = placeable.f;
                // The reported width is the child's width minus both paddings, and the height is
                // unchanged. For example, paddingPx 25 and a child 300 wide and 40 high give a 250
                // by 40 layout. Placer2 gets paddingPx and 1 here, and 0 in case 6.
                return measureScope.h0(placeable.e - (paddingPx * 2), height, companion, new Placer2(paddingPx, 1, placeable));
            case 6:
                n21 measureScope2 = (n21) arg1;
                g21 measurable2 = (g21) arg2;
                mu constraintsHolder2 = (mu) arg3;
                int paddingPx2 = measureScope2.S(10.0F);
                long constraints2 = constraintsHolder2.a;
                yf1 placeable2 = measurable2.e(ou.i(0, paddingPx2 * 2, constraints2));
                int height2 = placeable2.f;
                // The height loses both paddings and the width is unchanged. For example,
                // paddingPx 25 and a 300 by 100 child give a 300 by 50 layout.
                return measureScope2.h0(placeable2.e, height2 - (paddingPx2 * 2), companion, new Placer2(paddingPx2, 0, placeable2));
            case 7:
                ho1 rowScope6 = (ho1) arg1;
                xs composerContext6 = (xs) arg2;
                int intValue6 = (Integer) arg3;
                rowScope6.getClass();
                boolean composeNeeded6 = true;
                // These bodies mask with 17, so only bits 0 and 4 are tested. arg1 is never
                // compared, and the rowScope value cannot prevent a skip. 16 may skip; 17 never
                // does.
                if ((intValue6 & 17) == 16) {
                    composeNeeded6 = false;
                }
                tg0 composerImpl6 = (tg0) composerContext6;
                if (composerImpl6.S(intValue6 & 1, composeNeeded6)) {
                    ud2.b(d42.q(2131558402, composerImpl6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl6.j(ok2.a)).g, composerImpl6, 0, 0, 131070);
                } else {
                    composerImpl6.V();
                }
                return unit2;
            case 8:
                ho1 rowScope7 = (ho1) arg1;
                xs composerContext7 = (xs) arg2;
                int intValue7 = (Integer) arg3;
                rowScope7.getClass();
                boolean composeNeeded7 = true;
                if ((intValue7 & 17) == 16) {
                    composeNeeded7 = false;
                }
                tg0 composerImpl7 = (tg0) composerContext7;
                if (composerImpl7.S(intValue7 & 1, composeNeeded7)) {
                    // This is the only row case that emits more than text: an nl0.a element sized
                    // 22.0F, an 8.0F gap via z12.l, then the label.
                    nl0.a(ms.O(), null, z12.h(companion2, 22.0F), 0L, composerImpl7, 432, 8);
                    d42.a(composerImpl7, z12.l(companion2, 8.0F));
                    ud2.b(d42.q(2131558782, composerImpl7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl7.j(ok2.a)).g, composerImpl7, 0, 0, 131070);
                } else {
                    composerImpl7.V();
                }
                return unit2;
            case 9:
                bv0 columnScope5 = (bv0) arg1;
                xs composerContext8 = (xs) arg2;
                int intValue8 = (Integer) arg3;
                columnScope5.getClass();
                boolean composeNeeded8 = true;
                if ((intValue8 & 17) == 16) {
                    composeNeeded8 = false;
                }
                tg0 composerImpl8 = (tg0) composerContext8;
                if (composerImpl8.S(intValue8 & 1, composeNeeded8)) {
                    // The only output is a 16.0F d42.a. This case takes a bv0 argument where the
                    // neighbouring cases take ho1.
                    d42.a(composerImpl8, z12.e(companion2, 16.0F));
                } else {
                    composerImpl8.V();
                }
                return unit2;
            case 10:
                ho1 rowScope9 = (ho1) arg1;
                xs composerContext9 = (xs) arg2;
                int intValue9 = (Integer) arg3;
                rowScope9.getClass();
                boolean composeNeeded9 = true;
                if ((intValue9 & 17) == 16) {
                    composeNeeded9 = false;
                }
                tg0 composerImpl9 = (tg0) composerContext9;
                if (composerImpl9.S(intValue9 & 1, composeNeeded9)) {
                    // The style is passed as null, unlike cases 7, 8, 14 and 25 to 28 and the
                    // default, which pass style g.
                    ud2.b(d42.q(2131558534, composerImpl9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
                } else {
                    composerImpl9.V();
                }
                return unit2;
            case 11:
                ho1 rowScope10 = (ho1) arg1;
                xs composerContext10 = (xs) arg2;
                int intValue10 = (Integer) arg3;
                rowScope10.getClass();
                boolean composeNeeded10 = true;
                if ((intValue10 & 17) == 16) {
                    composeNeeded10 = false;
                }
                tg0 composerImpl10 = (tg0) composerContext10;
                if (composerImpl10.S(intValue10 & 1, composeNeeded10)) {
                    ud2.b(d42.q(2131558532, composerImpl10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
                } else {
                    composerImpl10.V();
                }
                return unit2;
            case 12:
                ho1 rowScope11 = (ho1) arg1;
                xs composerContext11 = (xs) arg2;
                int intValue11 = (Integer) arg3;
                rowScope11.getClass();
                boolean composeNeeded11 = true;
                if ((intValue11 & 17) == 16) {
                    composeNeeded11 = false;
                }
                tg0 composerImpl11 = (tg0) composerContext11;
                if (composerImpl11.S(intValue11 & 1, composeNeeded11)) {
                    // The only text case that sets a color, taken from field s; the others pass
                    // 0L.
                    ud2.b(d42.q(2131558531, composerImpl11), null, ((ip) composerImpl11.j(kp.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262138);
                } else {
                    composerImpl11.V();
                }
                return unit2;
            case 13:
                ho1 rowScope12 = (ho1) arg1;
                xs composerContext12 = (xs) arg2;
                int intValue12 = (Integer) arg3;
                rowScope12.getClass();
                boolean composeNeeded12 = true;
                if ((intValue12 & 17) == 16) {
                    composeNeeded12 = false;
                }
                tg0 composerImpl12 = (tg0) composerContext12;
                if (composerImpl12.S(intValue12 & 1, composeNeeded12)) {
                    ud2.b(d42.q(2131558537, composerImpl12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
                } else {
                    composerImpl12.V();
                }
                return unit2;
            case 14:
                ho1 rowScope13 = (ho1) arg1;
                xs composerContext13 = (xs) arg2;
                int intValue13 = (Integer) arg3;
                rowScope13.getClass();
                boolean composeNeeded13 = true;
                if ((intValue13 & 17) == 16) {
                    composeNeeded13 = false;
                }
                tg0 composerImpl13 = (tg0) composerContext13;
                if (composerImpl13.S(intValue13 & 1, composeNeeded13)) {
                    ud2.b(d42.q(2131558549, composerImpl13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl13.j(ok2.a)).g, composerImpl13, 0, 0, 131070);
                } else {
                    composerImpl13.V();
                }
                return unit2;
            case 15:
                ho1 rowScope14 = (ho1) arg1;
                xs composerContext14 = (xs) arg2;
                int intValue14 = (Integer) arg3;
                rowScope14.getClass();
                boolean composeNeeded14 = true;
                if ((intValue14 & 17) == 16) {
                    composeNeeded14 = false;
                }
                tg0 composerImpl14 = (tg0) composerContext14;
                if (composerImpl14.S(intValue14 & 1, composeNeeded14)) {
                    ud2.b(d42.q(2131558683, composerImpl14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl14, 0, 0, 262142);
                } else {
                    composerImpl14.V();
                }
                return unit2;
            case 16:
                ho1 rowScope15 = (ho1) arg1;
                xs composerContext15 = (xs) arg2;
                int intValue15 = (Integer) arg3;
                rowScope15.getClass();
                boolean composeNeeded15 = true;
                if ((intValue15 & 17) == 16) {
                    composeNeeded15 = false;
                }
                tg0 composerImpl15 = (tg0) composerContext15;
                if (composerImpl15.S(intValue15 & 1, composeNeeded15)) {
                    ud2.b(d42.q(2131558749, composerImpl15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 0, 0, 262142);
                } else {
                    composerImpl15.V();
                }
                return unit2;
            case 17:
                ho1 rowScope16 = (ho1) arg1;
                xs composerContext16 = (xs) arg2;
                int intValue16 = (Integer) arg3;
                rowScope16.getClass();
                boolean composeNeeded16 = true;
                if ((intValue16 & 17) == 16) {
                    composeNeeded16 = false;
                }
                tg0 composerImpl16 = (tg0) composerContext16;
                if (composerImpl16.S(intValue16 & 1, composeNeeded16)) {
                    ud2.b(d42.q(2131558750, composerImpl16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 0, 0, 262142);
                } else {
                    composerImpl16.V();
                }
                return unit2;
            case 18:
                ho1 rowScope17 = (ho1) arg1;
                xs composerContext17 = (xs) arg2;
                int intValue17 = (Integer) arg3;
                rowScope17.getClass();
                boolean composeNeeded17 = true;
                if ((intValue17 & 17) == 16) {
                    composeNeeded17 = false;
                }
                tg0 composerImpl17 = (tg0) composerContext17;
                if (composerImpl17.S(intValue17 & 1, composeNeeded17)) {
                    ud2.b(d42.q(2131558518, composerImpl17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl17, 0, 0, 262142);
                } else {
                    composerImpl17.V();
                }
                return unit2;
            case 19:
                ho1 rowScope18 = (ho1) arg1;
                xs composerContext18 = (xs) arg2;
                int intValue18 = (Integer) arg3;
                rowScope18.getClass();
                boolean composeNeeded18 = true;
                if ((intValue18 & 17) == 16) {
                    composeNeeded18 = false;
                }
                tg0 composerImpl18 = (tg0) composerContext18;
                if (composerImpl18.S(intValue18 & 1, composeNeeded18)) {
                    ud2.b(d42.q(2131558516, composerImpl18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 0, 0, 262142);
                } else {
                    composerImpl18.V();
                }
                return unit2;
            case 20:
                ho1 rowScope19 = (ho1) arg1;
                xs composerContext19 = (xs) arg2;
                int intValue19 = (Integer) arg3;
                rowScope19.getClass();
                boolean composeNeeded19 = true;
                if ((intValue19 & 17) == 16) {
                    composeNeeded19 = false;
                }
                tg0 composerImpl19 = (tg0) composerContext19;
                if (composerImpl19.S(intValue19 & 1, composeNeeded19)) {
                    ud2.b(d42.q(2131558724, composerImpl19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 262142);
                } else {
                    composerImpl19.V();
                }
                return unit2;
            case 21:
                ho1 rowScope20 = (ho1) arg1;
                xs composerContext20 = (xs) arg2;
                int intValue20 = (Integer) arg3;
                rowScope20.getClass();
                boolean composeNeeded20 = true;
                if ((intValue20 & 17) == 16) {
                    composeNeeded20 = false;
                }
                tg0 composerImpl20 = (tg0) composerContext20;
                if (composerImpl20.S(intValue20 & 1, composeNeeded20)) {
                    ud2.b(d42.q(2131558530, composerImpl20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl20, 0, 0, 262142);
                } else {
                    composerImpl20.V();
                }
                return unit2;
            case 22:
                ho1 rowScope21 = (ho1) arg1;
                xs composerContext21 = (xs) arg2;
                int intValue21 = (Integer) arg3;
                rowScope21.getClass();
                boolean composeNeeded21 = true;
                if ((intValue21 & 17) == 16) {
                    composeNeeded21 = false;
                }
                tg0 composerImpl21 = (tg0) composerContext21;
                if (composerImpl21.S(intValue21 & 1, composeNeeded21)) {
                    ud2.b(d42.q(2131558741, composerImpl21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl21, 0, 0, 262142);
                } else {
                    composerImpl21.V();
                }
                return unit2;
            case 23:
                ho1 rowScope22 = (ho1) arg1;
                xs composerContext22 = (xs) arg2;
                int intValue22 = (Integer) arg3;
                rowScope22.getClass();
                boolean composeNeeded22 = true;
                if ((intValue22 & 17) == 16) {
                    composeNeeded22 = false;
                }
                tg0 composerImpl22 = (tg0) composerContext22;
                if (composerImpl22.S(intValue22 & 1, composeNeeded22)) {
                    ud2.b(d42.q(2131558742, composerImpl22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl22, 0, 0, 262142);
                } else {
                    composerImpl22.V();
                }
                return unit2;
            case 24:
                ho1 rowScope23 = (ho1) arg1;
                xs composerContext23 = (xs) arg2;
                int intValue23 = (Integer) arg3;
                rowScope23.getClass();
                boolean composeNeeded23 = true;
                if ((intValue23 & 17) == 16) {
                    composeNeeded23 = false;
                }
                tg0 composerImpl23 = (tg0) composerContext23;
                if (composerImpl23.S(intValue23 & 1, composeNeeded23)) {
                    ud2.b(d42.q(2131558760, composerImpl23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl23, 0, 0, 262142);
                } else {
                    composerImpl23.V();
                }
                return unit2;
            case 25:
                ho1 rowScope24 = (ho1) arg1;
                xs composerContext24 = (xs) arg2;
                int intValue24 = (Integer) arg3;
                rowScope24.getClass();
                boolean composeNeeded24 = true;
                if ((intValue24 & 17) == 16) {
                    composeNeeded24 = false;
                }
                tg0 composerImpl24 = (tg0) composerContext24;
                if (composerImpl24.S(intValue24 & 1, composeNeeded24)) {
                    ud2.b(d42.q(2131558821, composerImpl24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl24.j(ok2.a)).g, composerImpl24, 0, 0, 131070);
                } else {
                    composerImpl24.V();
                }
                return unit2;
            case 26:
                ho1 rowScope25 = (ho1) arg1;
                xs composerContext25 = (xs) arg2;
                int intValue25 = (Integer) arg3;
                rowScope25.getClass();
                boolean composeNeeded25 = true;
                if ((intValue25 & 17) == 16) {
                    composeNeeded25 = false;
                }
                tg0 composerImpl25 = (tg0) composerContext25;
                if (composerImpl25.S(intValue25 & 1, composeNeeded25)) {
                    // Same resource and style as case 27, so the two variants render alike.
                    ud2.b(d42.q(2131558838, composerImpl25), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl25.j(ok2.a)).g, composerImpl25, 0, 0, 131070);
                } else {
                    composerImpl25.V();
                }
                return unit2;
            case 27:
                ho1 rowScope26 = (ho1) arg1;
                xs composerContext26 = (xs) arg2;
                int intValue26 = (Integer) arg3;
                rowScope26.getClass();
                boolean composeNeeded26 = true;
                if ((intValue26 & 17) == 16) {
                    composeNeeded26 = false;
                }
                tg0 composerImpl26 = (tg0) composerContext26;
                if (composerImpl26.S(intValue26 & 1, composeNeeded26)) {
                    // Same resource and style as case 26.
                    ud2.b(d42.q(2131558838, composerImpl26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl26.j(ok2.a)).g, composerImpl26, 0, 0, 131070);
                } else {
                    composerImpl26.V();
                }
                return unit2;
            case 28:
                ho1 rowScope27 = (ho1) arg1;
                xs composerContext27 = (xs) arg2;
                int intValue27 = (Integer) arg3;
                rowScope27.getClass();
                boolean composeNeeded27 = true;
                if ((intValue27 & 17) == 16) {
                    composeNeeded27 = false;
                }
                tg0 composerImpl27 = (tg0) composerContext27;
                if (composerImpl27.S(intValue27 & 1, composeNeeded27)) {
                    ud2.b(d42.q(2131558820, composerImpl27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl27.j(ok2.a)).g, composerImpl27, 0, 0, 131070);
                } else {
                    composerImpl27.V();
                }
                return unit2;
            // Catches every variant not listed above, including negatives and values above 28. Its
            // output matches case 25.
            default:
                ho1 rowScope28 = (ho1) arg1;
                xs composerContext28 = (xs) arg2;
                int intValue28 = (Integer) arg3;
                rowScope28.getClass();
                boolean composeNeeded28 = true;
                if ((intValue28 & 17) == 16) {
                    composeNeeded28 = false;
                }
                tg0 composerImpl28 = (tg0) composerContext28;
                if (composerImpl28.S(intValue28 & 1, composeNeeded28)) {
                    ud2.b(d42.q(2131558821, composerImpl28), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mk2) composerImpl28.j(ok2.a)).g, composerImpl28, 0, 0, 131070);
                } else {
                    composerImpl28.V();
                }
                return unit2;
        }
    }
}

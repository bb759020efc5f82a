package unnamed;

import java.util.ArrayList;

// caseIndex に応じて処理を切り替える二引数関数。
public final class ContentLambda implements SuspendFunction2 {
  /**
   * Selects the branch that invoke runs.
   */
  public final int caseIndex;

  public ContentLambda(int i) { this.caseIndex = i; }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i = this.caseIndex;
    Unit unit = Unit.INSTANCE;
    // The predicate cases return z and z2 as the boxed Boolean true and false.
    boolean z = true;
    boolean z2 = false;
    switch (i) {
      case 0:
        ItemState itemState = (ItemState) obj;
        ItemProps itemProps = (ItemProps) obj2;
        // These getClass calls only throw NullPointerException on a null argument, so each
        // predicate rejects null inputs even when it reads just one of them.
        itemState.getClass();
        itemProps.getClass();
        // True once the state holds 3 or more items; 2 items gives false.
        return itemState.items.size() < 3 ? z2 : z;
      case 1:
        ItemState itemState2 = (ItemState) obj;
        ItemProps itemProps2 = (ItemProps) obj2;
        itemState2.getClass();
        itemProps2.getClass();
        // True for a count of 3 or more.
        return itemProps2.count < 3 ? z2 : z;
      case 2:
        ItemState itemState3 = (ItemState) obj;
        ItemProps itemProps3 = (ItemProps) obj2;
        itemState3.getClass();
        itemProps3.getClass();
        // True for 6 or more items, so 5 gives false.
        return itemState3.items.size() < 6 ? z2 : z;
      case 3:
        ItemState itemState4 = (ItemState) obj;
        ItemProps itemProps4 = (ItemProps) obj2;
        itemState4.getClass();
        itemProps4.getClass();
        return Boolean.valueOf(itemState4.highlighted);
      case 4:
        ItemState itemState5 = (ItemState) obj;
        ItemProps itemProps5 = (ItemProps) obj2;
        itemState5.getClass();
        itemProps5.getClass();
        // The test is inverted: true only for kind below 8, so 7 gives true and 8 gives false.
        return itemProps5.kind >= 8 ? z2 : z;
      case 5:
        ItemState itemState6 = (ItemState) obj;
        ItemProps itemProps6 = (ItemProps) obj2;
        itemState6.getClass();
        itemProps6.getClass();
        // True for kind 20 or more.
        return itemProps6.kind < 20 ? z2 : z;
      case 6:
        ItemState itemState7 = (ItemState) obj;
        ItemProps itemProps7 = (ItemProps) obj2;
        itemState7.getClass();
        itemProps7.getClass();
        // True for kind exactly 12, false for every other value.
        return itemProps7.kind != 12 ? z2 : z;
      case 7:
        ItemState itemState8 = (ItemState) obj;
        ItemProps itemProps8 = (ItemProps) obj2;
        itemState8.getClass();
        itemProps8.getClass();
        return Boolean.valueOf(itemProps8.selected);
      case 8:
        ItemState itemState9 = (ItemState) obj;
        ItemProps itemProps9 = (ItemProps) obj2;
        itemState9.getClass();
        itemProps9.getClass();
        int pos = itemProps9.pos;
        // True only for pos 6 or 7; both 5 and 8 give false.
        return 6 > pos || pos >= 8 ? z2 : z;
      case 9:
        ItemState itemState10 = (ItemState) obj;
        ItemProps itemProps10 = (ItemProps) obj2;
        itemState10.getClass();
        itemProps10.getClass();
        Integer level = itemProps10.level;
        // A null level counts as 0 and so gives false; true from 7 upward.
        return (level != null ? level.intValue() : 0) < 7 ? z2 : z;
      case 10:
        String bufferedContentDescription = (String) obj;
        LabelText text = (LabelText) obj2;
        bufferedContentDescription.getClass();
        text.getClass();
        // An empty buffer yields the text alone, so no leading separator appears. "A" with text
        // "B" yields "A, B".
        if (bufferedContentDescription.length() == 0) return text.toString();
        else return bufferedContentDescription + ", " + text;
      case 11:
        ComposerContext composer = (ComposerContext) obj;
        int intValue = ((Integer) obj2).intValue();
        // Only the low two bits of the flag word are tested. A value of 2 in those bits (for
        // example 2 or 6) makes this false, and any other pattern such as 0, 1 or 3 makes it true.
        // Bit 0 is passed on separately.
        boolean z3 = (intValue & 3) != 2 ? z : z2;
        int i2 = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false, nothing is emitted and skipToGroupEnd is called
        // instead. Every composable case below follows this pattern.
        if (composerImpl.shouldExecute(i2, z3)) {
          String stringResource = StringResources.stringResource(2131558683, composerImpl);
          IconSlot.render(ContextProvider.current(), stringResource, null, 0L, composerImpl, 0, 12);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return unit;
      case 12:
        ComposerContext composer2 = (ComposerContext) obj;
        int intValue2 = ((Integer) obj2).intValue();
        boolean z4 = (intValue2 & 3) != 2 ? z : z2;
        int i3 = intValue2 & 1;
        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
        if (composerImpl2.shouldExecute(i3, z4)) {
          String stringResource2 = StringResources.stringResource(2131558782, composerImpl2);
          IconSlot.render(IconsCatalog.primaryIcon(), stringResource2, null, ((Dimens) composerImpl2.consume(DimensKey.Local)).tint, composerImpl2, 0, 4);
        } else {
          composerImpl2.skipToGroupEnd();
        }
        return unit;
      case 13:
        ComposerContext composer3 = (ComposerContext) obj;
        int intValue3 = ((Integer) obj2).intValue();
        boolean z5 = (intValue3 & 3) != 2 ? z : z2;
        int i4 = intValue3 & 1;
        ComposerImpl composerImpl3 = (ComposerImpl) composer3;
        if (composerImpl3.shouldExecute(i4, z5)) {
          String stringResource3 = StringResources.stringResource(2131558582, composerImpl3);
          TextComposable.render(stringResource3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
        } else {
          composerImpl3.skipToGroupEnd();
        }
        return unit;
      case 14:
        ComposerContext composer4 = (ComposerContext) obj;
        int intValue4 = ((Integer) obj2).intValue();
        boolean z6 = (intValue4 & 3) != 2 ? z : z2;
        int i5 = intValue4 & 1;
        ComposerImpl composerImpl4 = (ComposerImpl) composer4;
        if (composerImpl4.shouldExecute(i5, z6)) {
          String stringResource4 = StringResources.stringResource(2131558668, composerImpl4);
          IconSlot.render(ContextProvider.current(), stringResource4, null, 0L, composerImpl4, 0, 12);
        } else {
          composerImpl4.skipToGroupEnd();
        }
        return unit;
      case 15:
        ComposerContext composer5 = (ComposerContext) obj;
        int intValue5 = ((Integer) obj2).intValue();
        boolean z7 = (intValue5 & 3) != 2 ? z : z2;
        int i6 = intValue5 & 1;
        ComposerImpl composerImpl5 = (ComposerImpl) composer5;
        // This branch emits no content; the only call made is skipToGroupEnd when shouldExecute
        // returns false.
        if (!composerImpl5.shouldExecute(i6, z7)) {
          composerImpl5.skipToGroupEnd();
        }
        return unit;
      case 16:
        ComposerContext composer6 = (ComposerContext) obj;
        int intValue6 = ((Integer) obj2).intValue();
        boolean z8 = (intValue6 & 3) != 2 ? z : z2;
        int i7 = intValue6 & 1;
        ComposerImpl composerImpl6 = (ComposerImpl) composer6;
        if (composerImpl6.shouldExecute(i7, z8)) {
          String stringResource5 = StringResources.stringResource(2131558670, composerImpl6);
          TextComposable.render(stringResource5, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
        } else {
          composerImpl6.skipToGroupEnd();
        }
        return unit;
      case 17:
        ComposerContext composer7 = (ComposerContext) obj;
        int intValue7 = ((Integer) obj2).intValue();
        // Same test as in the other cases, written without the ternary.
        boolean z9 = (intValue7 & 3) != 2;
        int i8 = intValue7 & 1;
        ComposerImpl composerImpl7 = (ComposerImpl) composer7;
        if (composerImpl7.shouldExecute(i8, z9)) {
          ImageVector imageVector = FilledIcons.addIcon;
          // The icon is built on first use while the cached field is null and then stored there,
          // so later calls reuse the same ImageVector.
          if (imageVector == null) {
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int i9 = Constants.Default;
            SolidColor solidColor = new SolidColor(Colors.Fill);
            PathBuilder pathBuilder = new PathBuilder(23);
            // Traces a plus sign in the 24 by 24 viewport: two bars 2 units thick, crossing
            // between 11 and 13, each spanning 5 to 19.
            pathBuilder.moveTo(19.0f, 13.0f);
            pathBuilder.relativeHorizontalTo(-6.0f);
            pathBuilder.relativeVerticalTo(6.0f);
            pathBuilder.relativeHorizontalTo(-2.0f);
            pathBuilder.relativeVerticalTo(-6.0f);
            pathBuilder.horizontalTo(5.0f);
            pathBuilder.relativeVerticalTo(-2.0f);
            pathBuilder.relativeHorizontalTo(6.0f);
            pathBuilder.verticalTo(5.0f);
            pathBuilder.relativeHorizontalTo(2.0f);
            pathBuilder.relativeVerticalTo(6.0f);
            pathBuilder.relativeHorizontalTo(6.0f);
            pathBuilder.relativeVerticalTo(2.0f);
            pathBuilder.close();
            // The nodes are added before build so that the vector stored in the cache contains the
            // shape.
            ImageVectorBuilder.addPathNodes(imageVectorBuilder, (ArrayList) pathBuilder.nodes, 0, solidColor);
            FilledIcons.addIcon = imageVectorBuilder.build();
            imageVector = FilledIcons.addIcon;
          }
          String stringResource6 = StringResources.stringResource(2131558479, composerImpl7);
          IconSlot.render(imageVector, stringResource6, null, ((Dimens) composerImpl7.consume(DimensKey.Local)).tint, composerImpl7, 0, 4);
        } else {
          composerImpl7.skipToGroupEnd();
        }
        return unit;
      case 18:
        ComposerContext composer8 = (ComposerContext) obj;
        int intValue8 = ((Integer) obj2).intValue();
        boolean z10 = (intValue8 & 3) != 2;
        int i10 = intValue8 & 1;
        ComposerImpl composerImpl8 = (ComposerImpl) composer8;
        if (composerImpl8.shouldExecute(i10, z10)) {
          ImageVector imageVector2 = IconsCatalog.removeIcon;
          // Cached the same way as the add icon: built only while IconsCatalog.removeIcon is null.
          if (imageVector2 == null) {
            ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int i11 = Constants.Default;
            SolidColor solidColor2 = new SolidColor(Colors.Fill);
            ArrayList arrayList = new ArrayList(32);
            arrayList.add(new MoveTo(19.0f, 13.0f));
            arrayList.add(new HorizontalTo(5.0f));
            arrayList.add(new RelativeHorizontalTo(-2.0f));
            arrayList.add(new RelativeVerticalTo(14.0f));
            arrayList.add(new RelativeHorizontalTo(2.0f));
            arrayList.add(Close.INSTANCE);
            ImageVectorBuilder.addPathNodes(imageVectorBuilder2, arrayList, 0, solidColor2);
            IconsCatalog.removeIcon = imageVectorBuilder2.build();
            imageVector2 = IconsCatalog.removeIcon;
          }
          String stringResource7 = StringResources.stringResource(2131558717, composerImpl8);
          // Unlike the add icon, this one takes the secondary tint from the local Dimens.
          IconSlot.render(imageVector2, stringResource7, null, ((Dimens) composerImpl8.consume(DimensKey.Local)).secondaryTint, composerImpl8, 0, 4);
        } else {
          composerImpl8.skipToGroupEnd();
        }
        return unit;
      case 19:
        ComposerContext composer9 = (ComposerContext) obj;
        int intValue9 = ((Integer) obj2).intValue();
        boolean z11 = (intValue9 & 3) != 2 ? z : z2;
        int i12 = intValue9 & 1;
        ComposerImpl composerImpl9 = (ComposerImpl) composer9;
        if (composerImpl9.shouldExecute(i12, z11)) {
          String stringResource8 = StringResources.stringResource(2131558769, composerImpl9);
          TextComposable.render(stringResource8, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
        } else {
          composerImpl9.skipToGroupEnd();
        }
        return unit;
      case 20:
        ComposerContext composer10 = (ComposerContext) obj;
        int intValue10 = ((Integer) obj2).intValue();
        boolean z12 = (intValue10 & 3) != 2 ? z : z2;
        int i13 = intValue10 & 1;
        ComposerImpl composerImpl10 = (ComposerImpl) composer10;
        if (composerImpl10.shouldExecute(i13, z12)) {
          String stringResource9 = StringResources.stringResource(2131558519, composerImpl10);
          TextComposable.render(stringResource9, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
        } else {
          composerImpl10.skipToGroupEnd();
        }
        return unit;
      case 21:
        ComposerContext composer11 = (ComposerContext) obj;
        int intValue11 = ((Integer) obj2).intValue();
        boolean z13 = (intValue11 & 3) != 2 ? z : z2;
        int i14 = intValue11 & 1;
        ComposerImpl composerImpl11 = (ComposerImpl) composer11;
        if (composerImpl11.shouldExecute(i14, z13)) {
          String stringResource10 = StringResources.stringResource(2131558753, composerImpl11);
          TextComposable.render(stringResource10, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
        } else {
          composerImpl11.skipToGroupEnd();
        }
        return unit;
      case 22:
        ComposerContext composer12 = (ComposerContext) obj;
        int intValue12 = ((Integer) obj2).intValue();
        boolean z14 = (intValue12 & 3) != 2 ? z : z2;
        int i15 = intValue12 & 1;
        ComposerImpl composerImpl12 = (ComposerImpl) composer12;
        if (composerImpl12.shouldExecute(i15, z14)) {
          String stringResource11 = StringResources.stringResource(2131558764, composerImpl12);
          TextComposable.render(stringResource11, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
        } else {
          composerImpl12.skipToGroupEnd();
        }
        return unit;
      case 23:
        ComposerContext composer13 = (ComposerContext) obj;
        int intValue13 = ((Integer) obj2).intValue();
        boolean z15 = (intValue13 & 3) != 2 ? z : z2;
        int i16 = intValue13 & 1;
        ComposerImpl composerImpl13 = (ComposerImpl) composer13;
        if (!composerImpl13.shouldExecute(i16, z15)) {
          composerImpl13.skipToGroupEnd();
        }
        return unit;
      case 24:
        ComposerContext composer14 = (ComposerContext) obj;
        int intValue14 = ((Integer) obj2).intValue();
        boolean z16 = (intValue14 & 3) != 2 ? z : z2;
        int i17 = intValue14 & 1;
        ComposerImpl composerImpl14 = (ComposerImpl) composer14;
        if (composerImpl14.shouldExecute(i17, z16)) {
          String stringResource12 = StringResources.stringResource(2131558668, composerImpl14);
          IconSlot.render(ContextProvider.current(), stringResource12, null, 0L, composerImpl14, 0, 12);
        } else {
          composerImpl14.skipToGroupEnd();
        }
        return unit;
      case 25:
        ComposerContext composer15 = (ComposerContext) obj;
        int intValue15 = ((Integer) obj2).intValue();
        boolean z17 = (intValue15 & 3) != 2 ? z : z2;
        int i18 = intValue15 & 1;
        ComposerImpl composerImpl15 = (ComposerImpl) composer15;
        if (composerImpl15.shouldExecute(i18, z17)) {
          String stringResource13 = StringResources.stringResource(2131558809, composerImpl15);
          TextComposable.render(stringResource13, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 0, 0, 262142);
        } else {
          composerImpl15.skipToGroupEnd();
        }
        return unit;
      case 26:
        ComposerContext composer16 = (ComposerContext) obj;
        int intValue16 = ((Integer) obj2).intValue();
        boolean z18 = (intValue16 & 3) != 2 ? z : z2;
        int i19 = intValue16 & 1;
        ComposerImpl composerImpl16 = (ComposerImpl) composer16;
        if (composerImpl16.shouldExecute(i19, z18)) {
          String stringResource14 = StringResources.stringResource(2131558668, composerImpl16);
          IconSlot.render(ContextProvider.current(), stringResource14, null, 0L, composerImpl16, 0, 12);
        } else {
          composerImpl16.skipToGroupEnd();
        }
        return unit;
      case 27:
        ComposerContext composer17 = (ComposerContext) obj;
        int intValue17 = ((Integer) obj2).intValue();
        boolean z19 = (intValue17 & 3) != 2 ? z : z2;
        int i20 = intValue17 & 1;
        ComposerImpl composerImpl17 = (ComposerImpl) composer17;
        if (composerImpl17.shouldExecute(i20, z19)) {
          // This class holds no cached field for this icon; buildBarChartIcon is called on every
          // execution of this branch.
          ImageVector buildBarChartIcon = AchievementUiKt.buildBarChartIcon();
          String stringResource15 = StringResources.stringResource(2131558809, composerImpl17);
          IconSlot.render(buildBarChartIcon, stringResource15, null, ((Dimens) composerImpl17.consume(DimensKey.Local)).tint, composerImpl17, 0, 4);
        } else {
          composerImpl17.skipToGroupEnd();
        }
        return unit;
      case 28:
        ComposerContext composer18 = (ComposerContext) obj;
        int intValue18 = ((Integer) obj2).intValue();
        boolean z20 = (intValue18 & 3) != 2 ? z : z2;
        int i21 = intValue18 & 1;
        ComposerImpl composerImpl18 = (ComposerImpl) composer18;
        if (composerImpl18.shouldExecute(i21, z20)) {
          ImageVector secondaryIcon = IconsCatalog.secondaryIcon();
          String stringResource16 = StringResources.stringResource(2131558477, composerImpl18);
          IconSlot.render(secondaryIcon, stringResource16, null, ((Dimens) composerImpl18.consume(DimensKey.Local)).tint, composerImpl18, 0, 4);
        } else {
          composerImpl18.skipToGroupEnd();
        }
        return unit;
      // Any caseIndex not listed above, including negative values and values above 28, renders
      // this rounded shape icon.
      default:
        ComposerContext composer19 = (ComposerContext) obj;
        int intValue19 = ((Integer) obj2).intValue();
        boolean z21 = (intValue19 & 3) != 2 ? z : z2;
        int i22 = intValue19 & 1;
        ComposerImpl composerImpl19 = (ComposerImpl) composer19;
        if (composerImpl19.shouldExecute(i22, z21)) {
          ImageVector roundedShape = Shapes.roundedShape();
          String stringResource17 = StringResources.stringResource(2131558582, composerImpl19);
          IconSlot.render(roundedShape, stringResource17, null, ((Dimens) composerImpl19.consume(DimensKey.Local)).tint, composerImpl19, 0, 4);
        } else {
          composerImpl19.skipToGroupEnd();
        }
        return unit;
    }
  }
}

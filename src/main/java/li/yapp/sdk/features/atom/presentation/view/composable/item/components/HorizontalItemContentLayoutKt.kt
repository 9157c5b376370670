/*
 * Lays out one item row in Compose: an image slot whose width is a fraction of the row's measured
 * width, a text slot that takes the remaining space, and an optional disclosure indicator at the
 * end. The row width is only known after measurement, so the image width is kept in state, set
 * from onSizeChanged, and the image slot is composed only once that width is positive, which
 * triggers a second composition. The preview functions cover START and END image positions with
 * NONE, CONTENTS and TEXT_CONTENTS indicators, using sample image and text content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.Dp as DomainDp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

/**
 * 画像とテキストを横並びで配置するための基本Layoutです。
 *
 * @param modifier Layoutに適応するModifier
 * @param imageWidthRatio 画像の予約幅をLayoutの横幅に対する割合で表します。
 * @param imagePosition 画像をStart(左端)に配置するか、End(右端)に配置するか
 * @param disclosureIndicatorAppearance 表示する場合はDisclosureIndicatorのパラメータとして使用します。
 * @param disclosureIndicatorTopMargin DisclosureIndicatorを表示する場合は上側に空けるパディング
 * @param disclosureIndicatorBottomMargin DisclosureIndicatorを表示する場合は下側に空けるパディング
 * @param imageContent Layoutに表示する画像を描画するComposable関数
 * @param textContent Layoutに表示するテキストを描画するComposable関数
 */
@Composable
fun HorizontalItemContentLayout(
  modifier: Modifier,
  imageWidthRatio: Float,
  imagePosition: HorizontalItemImagePosition,
  disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
  disclosureIndicatorTopMargin: Dp,
  disclosureIndicatorBottomMargin: Dp,
  imageContent: @Composable () -> Unit,
  textContent: @Composable () -> Unit,
) {
  // Density is read here during composition because the onSizeChanged lambda below is not
  // composable and cannot read LocalDensity itself.
  val density = LocalDensity.current
  // 横幅が確定してないので、画像幅を状態として持ち、サイズ確定時に更新する
  var imageWidth by remember { mutableStateOf(0.dp) }
  // Layout のサイズが決まったタイミングで画像幅を計算する
  val layoutModifier = modifier.onSizeChanged {
    // Example: a 1080px wide row with ratio 0.4f gives 432px, which is about 157dp at density
    // 2.75; toInt drops any fractional pixel. The ratio is not clamped here, so the result depends
    // only on what the caller passes.
    val widthPx = (it.width * imageWidthRatio).toInt()
    // dp に戻す
    imageWidth = with(density) { widthPx.toDp() }
  }
  Row(
    modifier = layoutModifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // ImagePosition が Start の場合
    if (imagePosition == HorizontalItemImagePosition.START) {
      // On the first pass imageWidth is still 0.dp, so the image is left out and the text fills
      // the row; when onSizeChanged sets the state, the row recomposes with the image. With a
      // ratio of 0 the image never appears.
      if (imageWidth > 0.dp) {
        // A fixed-width child without weight is measured by Row before the weighted text slot, so
        // the image keeps its computed width and the text only gets what is left.
        Box(
          // image 側は縮まないようにしておく
          modifier = Modifier
            .width(imageWidth),
        ) {
          imageContent.invoke()
        }
      }
    }
    // weight(1f) makes this the only flexible child: Row gives it the width left after the image
    // and any indicator, so long text wraps instead of pushing the image out.
    Box(
      // text side には可能な限りの余白を与える
      modifier = Modifier.weight(1f),
    ) {
      // text
      textContent()
    }
    // ImagePosition が END の場合
    if (imagePosition == HorizontalItemImagePosition.END) {
      // Same rule as the START branch: the image is placed only once a positive width is known,
      // here after the text slot.
      if (imageWidth > 0.dp) {
        Box(
          // image 側は縮まないようにしておく
          modifier = Modifier
            .width(imageWidth),
        ) {
          imageContent.invoke()
        }
      }
    }
    // DisclosureIndicator について
    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
      // With TEXT_CONTENTS the indicator gets the given top and bottom margins as padding. With
      // CENTER vertical alignment in the Row, this padding changes the indicator's space and
      // therefore its centered position. In both indicator branches it is the last Row child, so
      // it follows the image even for END.
      DisclosureIndicator(
        modifier = Modifier
          .padding(
            top = disclosureIndicatorTopMargin,
            bottom = disclosureIndicatorBottomMargin
          ),
        appearance = disclosureIndicatorAppearance
      )
    }
    // DisclosureIndicator について
    // content(text/image content あわせて) に定義する場合
    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
      // With CONTENTS the indicator is placed without padding. Any other position value, such as
      // the NONE used in the previews, adds no indicator.
      DisclosureIndicator(
        modifier = Modifier,
        appearance = disclosureIndicatorAppearance
      )
    }
  }
}

/**
 * Each preview uses fillMaxWidth and ratio 0.4f, so the image slot becomes 40% of the preview
 * width after the first measurement.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorNone() {
  HorizontalItemContentLayout(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    imageWidthRatio = 0.4f,
    imagePosition = HorizontalItemImagePosition.START,
    disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
    disclosureIndicatorTopMargin = 0.dp,
    disclosureIndicatorBottomMargin = 20.dp,
    imageContent = { SampleImage() },
    textContent = { SampleText(0.dp, 20.dp) },
  )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorNone() {
  HorizontalItemContentLayout(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    imageWidthRatio = 0.4f,
    imagePosition = HorizontalItemImagePosition.END,
    disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
    disclosureIndicatorTopMargin = 0.dp,
    disclosureIndicatorBottomMargin = 20.dp,
    imageContent = { SampleImage() },
    textContent = { SampleText(0.dp, 20.dp) },
  )
}

/**
 * Together with the next preview, this shows the CONTENTS position, where the indicator is placed
 * without the top and bottom margins.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorContents() {
  HorizontalItemContentLayout(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    imageWidthRatio = 0.4f,
    imagePosition = HorizontalItemImagePosition.START,
    disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
      DisclosureIndicatorAppearance.Position.CONTENTS,
      Uri.EMPTY,
      DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
      DomainDp(30f),
      DomainDp(10f),
    ),
    disclosureIndicatorTopMargin = 0.dp,
    disclosureIndicatorBottomMargin = 20.dp,
    imageContent = { SampleImage() },
    textContent = { SampleText(0.dp, 20.dp) },
  )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorContents() {
  HorizontalItemContentLayout(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    imageWidthRatio = 0.4f,
    imagePosition = HorizontalItemImagePosition.END,
    disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
      DisclosureIndicatorAppearance.Position.CONTENTS,
      Uri.EMPTY,
      DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
      DomainDp(30f),
      DomainDp(10f),
    ),
    disclosureIndicatorTopMargin = 0.dp,
    disclosureIndicatorBottomMargin = 20.dp,
    imageContent = { SampleImage() },
    textContent = { SampleText(0.dp, 20.dp) },
  )
}

/**
 * Together with the next preview, this shows the TEXT_CONTENTS position, so the 0.dp top and 20.dp
 * bottom margins are applied around the indicator.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorTextContents() {
  HorizontalItemContentLayout(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    imageWidthRatio = 0.4f,
    imagePosition = HorizontalItemImagePosition.START,
    disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
      DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
      Uri.EMPTY,
      DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
      DomainDp(30f),
      DomainDp(10f),
    ),
    disclosureIndicatorTopMargin = 0.dp,
    disclosureIndicatorBottomMargin = 20.dp,
    imageContent = { SampleImage() },
    textContent = { SampleText(0.dp, 20.dp) },
  )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorTextContents() {
  HorizontalItemContentLayout(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    imageWidthRatio = 0.4f,
    imagePosition = HorizontalItemImagePosition.END,
    disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
      DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
      Uri.EMPTY,
      DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
      DomainDp(30f),
      DomainDp(10f),
    ),
    disclosureIndicatorTopMargin = 0.dp,
    disclosureIndicatorBottomMargin = 20.dp,
    imageContent = { SampleImage() },
    textContent = { SampleText(0.dp, 20.dp) },
  )
}

@Composable
private fun SampleImage() {
  // fillMaxWidth follows the width of the image Box, and aspectRatio then sets the height.
  // Example: a 157dp slot gives about 118dp height, which can decide the row's height.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .aspectRatio(4f / 3f)
      .background(Color.Blue),
    contentAlignment = Alignment.Center,
  ) {
    Text(text = "画像", color = Color.Red)
  }
}

@Composable
private fun SampleText(topPadding: Dp, bottomPadding: Dp) {
  // The previews pass the same 0.dp and 20.dp padding as the indicator margins, so the text block
  // and a TEXT_CONTENTS indicator get matching top and bottom spacing.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = topPadding, bottom = bottomPadding)
      .background(Color.White),
  ) {
    Text(text = "テキスト1")
    Text(text = "テキスト2")
    Text(text = "テキスト3")
  }
}

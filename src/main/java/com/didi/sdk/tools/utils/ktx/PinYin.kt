/*
 * Converts Chinese text to lowercase pinyin without tones via pinyin4j, writing ü as v. Each
 * character of the trimmed input is looked up alone and only the first reading is kept, so a
 * polyphonic character gets whichever reading pinyin4j lists first.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * 将汉字转换为拼音，不处理多音词,对于特殊的符号返回原符号，比如！/。
 *
 * @receiver 汉字
 * @param fullSpell true 返回全拼，false 只返回第一个字的拼音
 * @return 如果receiver为空 则返回null
 */
fun String?.toPinYin(fullSpell: Boolean): String? {
    val trim = this?.trim()
    if (trim.isNullOrEmpty()) {
        return null
    }
    val format = HanyuPinyinOutputFormat()
    format.vCharType = HanyuPinyinVCharType.WITH_V
    format.caseType = HanyuPinyinCaseType.LOWERCASE
    format.toneType = HanyuPinyinToneType.WITHOUT_TONE
    val output = StringBuffer()
    for (c in trim) {
        val parse: Array<String>? =
            try {
                PinyinHelper.toHanyuPinyinStringArray(c, format)
            } catch (e: Throwable) {
                null
            }
        if (parse.isNullOrEmpty()) {
            output.append(c)
        } else {
            output.append(parse[0])
        }
        // Returning after the first iteration means "北京" with fullSpell false gives "bei".
        if (!fullSpell) {
            return output.toString()
        }
    }
    return output.toString()
}

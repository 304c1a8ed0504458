/*
 * Holds app-wide values: the app's URL scheme and host, which form the base of its intent URLs and
 * the file-provider authority; date and timestamp patterns with the server time zone; default
 * drawable ids; and sample images, names and sentences. APP_NAME and MONEY_SIGN are set-once
 * values. Their setters accept a value only while the field is empty, and their getters throw
 * until one has been stored, so both must be assigned during startup before anything reads them.
 * The list getters build a new list on every access, while the arrays are created once and shared.
 */
package ir.eldeza.atma.utils

import ir.eldeza.atma.R
import java.time.ZoneId

object Constants {

    object Intents {

        const val APP_INTENT_URL = "${Constants.APP_URL_SCHEME}://${Constants.APP_URL_HOST}"

        /**
         * Appends a path that carries {id} and {status} placeholders; the braces stay in the
         * string as literal text.
         */
        const val CHARGE_WALLET = APP_INTENT_URL + "/pay/chargeWallet/{id}/{status}"

    }

    /**
     * The check in the getter throws IllegalStateException with the message below for as long as
     * the field is still empty.
     */
    var APP_NAME = ""
        get() {
            check(value = field.isNotEmpty()) {
                "You must set this property at app startup."
            }
            return field
        }
        set(value) {
            // Only the first non-empty assignment is kept: once the field holds text, further sets
            // do nothing and raise no error.
            if (field.isEmpty()) {
                field = value
            }
        }

    var MONEY_SIGN = ""
        get() {
            check(value = field.isNotEmpty()) {
                "You must set this property at app startup."
            }
            return field
        }
        set(value) {
            // Follows the same set-once rule as APP_NAME, so a second currency sign assigned later
            // is ignored.
            if (field.isEmpty()) {
                field = value
            }
        }

    internal const val APP_ID = "atma"
    internal const val APP_VER = 45
    internal const val APP_URL_SCHEME = "atmamanagroup"
    internal const val APP_URL_HOST = "ir.eldeza.atma"

    internal const val NO_ID = -1

    internal const val GREGORIAN_DATE_PATTERN = "yyyy-MM-dd"
    internal const val DATE_DELIMITER = "/"
    /**
     * 'T' is quoted, so it prints as a literal letter. The six zeros are not pattern letters and
     * also print as literal text, so the fraction of a second always comes out as zeros, and z
     * appends the zone name.
     */
    internal const val GREGORIAN_TIMESTAMP_PATTERN = "$GREGORIAN_DATE_PATTERN'T'HH:mm:ss.000000z"

    /**
     * normalized() turns the fixed-rule "UTC" region into ZoneOffset.UTC. The getter builds the
     * value again on every access.
     */
    val SERVER_ZONE_ID: ZoneId get() = ZoneId.of("UTC").normalized()

    const val defaultProfilePictureResourceId = R.drawable.ic_baseline_account_circle_80

    const val defaultProductPictureResourceId = R.drawable.img_loading_icon_product

    const val defaultShopPictureResourceId = R.drawable.img_loading_icon_shop

    /**
     * Expands to "ir.eldeza.atma.fileProvider". It must equal the authority the FileProvider is
     * registered with, or URIs for shared files cannot be built.
     */
    val FILE_PROVIDER_AUTHORITY get() = "$APP_URL_HOST.fileProvider"

    /**
     * Created once, so every reader shares the same array instance, and a write to an element is
     * seen everywhere.
     */
    val fakeImageUrls = arrayOf(
        "https://picsum.photos/seed/picsum/200/300",
        "https://picsum.photos/seed/picsum/300/300",
        "https://picsum.photos/seed/picsum/400/300"
    )

    /**
     * Each access builds a new ArrayList, so a caller can sort, shuffle or remove entries without
     * affecting other callers. Several entries contain a newline and so span two lines when shown.
     */
    val fakeEnglishSentences: ArrayList<String>
        get() = arrayListOf(
            "Be careful with that butter knife.",
            "Mary realized if her calculator had a history, it would be more embarrassing than her computer browser history.",
            "Traveling became almost extinct during the pandemic.",
            "The balloons floated away along with all my hopes and dreams.",
            "There was no ice cream in the freezer, nor did they have money to go to the store.",
            "The overpass went under the highway and into a secret world.",
            "It doesn't sound like that will ever be on my travel list.",
            "He wondered if it could be called a beach if there was no sand.\nWhen he had to picnic on the beach, he purposely put sand in other people’s food.",
            "Blue sounded too cold at the time and yet it seemed to work for gin.\nIt had been sixteen days since the zombies first attacked.",
            "He said he was not there yesterday; however, many people saw him there.\nI am my aunt's sister's daughter.",
            "The ice-cream trucks bring back bad memories for all of us.",
            "I come from a tribe of head-hunters, so I will never need a shrink.",
            "Her fragrance of choice was fresh garlic.",
            "Jeanne wished she has chosen the red button.\nIt's not often you find a soggy banana on the street.",
            "The wooden spoon couldn’t cut but left emotional scars.",
            "The most exciting eureka moment I've had was when I realized that the instructions on food packets were just guidelines.",
            "There's probably enough glass in my cupboard to build an undersea aquarium.",
            "Today arrived with a crash of my car through the garage door.",
            "Iguanas were falling out of the trees.",
            "I used to practice weaving with spaghetti three hours a day but stopped because I didn't want to die alone.",
            "He found the chocolate covered roaches quite tasty.",
            "It's never been my responsibility to glaze the donuts.",
            "Everyone was busy, so I went to the movie alone.",
            "At that moment he wasn't listening to music, he was living an experience.",
            "Lucifer was surprised at the amount of life at Death Valley.",
            "Greetings from the real universe.",
        )

    /**
     * As with fakeEnglishSentences, a fresh ArrayList is built on every read, so changes made by
     * one caller never leak to another.
     */
    val fakeEnglishFullNames: ArrayList<String>
        get() = arrayListOf(
            "Patty O’Furniture",
            "Olive Yew",
            "Aida Bugg",
            "Maureen Biologist",
            "Teri Dactyl",
            "Peg Legge",
            "Allie Grater",
            "Liz Erd",
            "Constance Noring",
            "Lois Di Nominator",
            "Minnie Van Ryder",
            "Lynn O’Leeum",
            "Ray O’Sun",
            "Lee A. Sun",
            "Ray Sin",
            "Isabelle Ringing",
            "Eileen Sideways",
            "Rita Book",
            "Paige Turner",
            "Rhoda Report",
            "Augusta Wind",
            "Chris Anthemum",
            "Anne Teak",
            "Anita Bath",
            "Harriet Upp",
            "Ivana B. Withew",
            "Anita Letterback",
            "Hope Furaletter",
            "Bea Mine",
            "Bess Twishes",
            "Audie Yose",
            "Dee End",
            "Amanda Hug",
            "Ben Dover",
            "Eileen Dover",
            "Willie Makit",
            "Willie Findit",
            "Skye Blue",
            "Staum Clowd",
            "Addie Minstra",
            "Anne Ortha",
            "Dave Allippa",
            "Dee Zynah",
            "Hugh Mannerizorsa",
            "Loco Lyzayta",
            "Manny Jah",
        )

    /**
     * Holds thirteen drawable ids as a boxed Int array, created once and shared. Five are general
     * samples, five are man profile pictures and three are woman profile pictures.
     */
    val fakeImageResources: Array<Int> = arrayOf(
        R.drawable.img_sample_1,
        R.drawable.img_sample_2,
        R.drawable.img_sample_3,
        R.drawable.img_sample_4,
        R.drawable.img_sample_5,
        R.drawable.profile_pic_sample_man_1,
        R.drawable.profile_pic_sample_man_2,
        R.drawable.profile_pic_sample_man_3,
        R.drawable.profile_pic_sample_man_4,
        R.drawable.profile_pic_sample_man_5,
        R.drawable.profile_pic_sample_woman_1,
        R.drawable.profile_pic_sample_woman_2,
        R.drawable.profile_pic_sample_woman_3,
    )

}

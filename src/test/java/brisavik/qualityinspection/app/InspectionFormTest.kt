/*
 * Tests the ad-hoc inspection form end to end on a downloaded site. It covers saving, a question's
 * photo and comment, a picture picker surviving a recreated screen, the photo-or-comment rule on
 * submit, and a signed submit. Each test builds on AppDriver's form helpers and checks the local
 * ObjectBox store, a toast, or the back end's records.
 */
package brisavik.qualityinspection.app

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import brisavik.qualityinspection.app.ui.imagepopup.ImagePopupActivity
import java.io.File
import brisavik.qualityinspection.app.data.local.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InspectionFormTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun anAdHocInspectionFromATemplateIsSaved() {
        val home = AppDriver.downloadedHome()
        AppDriver.saveAdHocInspection(home)

        // single fails on zero or several matches, so one save must make exactly one ad-hoc
        // record; the building picked in the picker is stored on it, and both template questions
        // link to its roomInspectionID.
        val saved = ObjectBox.roomInspectionBox.all.single { it.templateName == "Office Cleaning" && it.isAdHoc }
        assertEquals("Scheduled", saved.status__c)
        assertEquals("Annex", saved.specificBuilding__c)
        assertEquals(2, ObjectBox.questionBox.all.count { it.roomInspection__c == saved.roomInspectionID })
        // online, the save also sent it: it now has the stand-in's id
        assertTrue(backendRule.backend.records("RoomInspection__c").any { it.asJsonObject["Id"].asString == saved.roomInspectionID })
    }

    @Test
    fun aQuestionsPhotoAndCommentAreStoredWithTheInspection() {
        val home = AppDriver.downloadedHome()
        AppDriver.saveAdHocInspection(home) { form ->
            AppDriver.row(form.findViewById(R.id.rvQuestion), 1).findViewById<View>(R.id.btnAddPic).performClick()
            // The add-picture button starts ImagePopupActivity, which follow builds from that
            // intent.
            val popup = AppDriver.follow(home, ImagePopupActivity::class.java)
            AppDriver.takePhoto(popup) { popup.findViewById<View>(R.id.dialog_capture_button).performClick() }
            AppDriver.waitUntil("the photo shown") { popup.findViewById<ViewPager2>(R.id.tab_viewpager).adapter?.itemCount == 1 }
            popup.findViewById<TextView>(R.id.text_comment).text = "Smudges by the door"
            popup.findViewById<View>(R.id.dialog_save_button).performClick()
            // The popup is built as a separate activity, so its result, with the code and data it
            // set on save, is handed back to home by hand; without this the form never gets the
            // photo and comment.
            shadowOf(home).receiveResult(popup.intent, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
        }

        val saved = ObjectBox.roomInspectionBox.all.single { it.isAdHoc }
        val question = ObjectBox.questionBox.all.single { it.roomInspection__c == saved.roomInspectionID && it.comment__c == "Smudges by the door" }
        // The photo record links to the question by its objectID and must point at a non-empty
        // local file.
        val photo = ObjectBox.contentVersion.all.single { it.inspectionQuestion__c == question.objectID }
        assertTrue(File(photo.local_path_toImage).length() > 0)
    }

    @Test
    fun aPicturePickerOpenWhenTheScreenIsMadeAnewClosesAndThePhotoCanStillBeTaken() {
        val home = AppDriver.downloadedHome()
        AppDriver.fillAdHocInspection(home) { form ->
            AppDriver.row(form.findViewById(R.id.rvQuestion), 1).findViewById<View>(R.id.btnAddPic).performClick()
            // Built by hand rather than with follow so that its controller can recreate it.
            val screen = Robolectric.buildActivity(ImagePopupActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            AppDriver.openPicturePicker(screen.get()) { screen.get().findViewById<View>(R.id.dialog_capture_button).performClick() }
            // the device turns while the picker is open
            val popup = screen.recreate().get()
            AppDriver.waitUntil("the picker closed") { popup.supportFragmentManager.findFragmentByTag("ImagePickerDialogFragment") == null }
            AppDriver.takePhoto(popup) { popup.findViewById<View>(R.id.dialog_capture_button).performClick() }
            AppDriver.waitUntil("the photo shown") { popup.findViewById<ViewPager2>(R.id.tab_viewpager).adapter?.itemCount == 1 }
        }
    }

    @Test
    fun aFailedQuestionWithoutItsPhotoOrCommentIsNotSubmitted() {
        val home = AppDriver.downloadedHome()
        val questions = AppDriver.fillAdHocInspection(home) { form ->
            // "Desks are dusted" asks for a photo or a comment when it fails
            AppDriver.row(form.findViewById(R.id.rvQuestion), 3).findViewById<View>(R.id.btnScoreFailed).performClick()
        }
        // The form's buttons sit on the last row of the question list.
        AppDriver.row(questions, questions.adapter!!.itemCount - 1).findViewById<View>(R.id.buttonSubmit).performClick()

        assertEquals(home.getString(R.string.text_photo_compulsory), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.room_inspection, AppDriver.nav(home).currentDestination?.id)
    }

    @Test
    fun aSignedSubmitSendsTheInspectionItsSignatureAndTheActionItRaises() {
        AppDriver.submitAdHocInspection(AppDriver.downloadedHome())

        val backend = backendRule.backend
        fun records(type: String) = backend.records(type).map { it.asJsonObject }
        // Only the submitted ad-hoc inspection has adhocInspection__c "true". It must be Finalized
        // and have an Attachment under its Id, and its one failed question must have exactly one
        // Task.
        val sent = records("RoomInspection__c").single { it["adhocInspection__c"]?.asString == "true" }
        assertEquals("Finalized", sent["Status__c"].asString)
        assertTrue(records("Attachment").any { it["ParentId"].asString == sent["Id"].asString })
        val failed = records("InspectionQuestion__c").single {
            it["RoomInspection__c"]?.asString == sent["Id"].asString && it["Score__c"]?.asString == "Failed"
        }
        assertEquals(1, records("Task").count { it["InspectionQuestion__c"].asString == failed["Id"].asString })
    }
}

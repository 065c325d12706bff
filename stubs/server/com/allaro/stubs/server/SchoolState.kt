// Stand-in for the school's REST API, which can't be had here: the in-memory state of SchoolApiServer,
// parsed by Gson from stubs/server/seed.json. Field names follow the server's JSON (snake_case).
package com.allaro.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate

class SchoolState(
    var schools: MutableList<School> = mutableListOf(),
    var students: MutableList<Student> = mutableListOf(),
    var provinces: List<Province> = listOf(),
    var cities: List<City> = listOf(),
    var religions: List<Religion> = listOf(),
    var school_years: List<SchoolYear> = listOf(),
    var years: List<String> = listOf(),
    var months: List<Month> = listOf(),
) {
    fun school(depKode: String?) = schools.firstOrNull { it.dep_kode.equals(depKode?.trim(), ignoreCase = true) }
    fun student(idSiswa: String?) = students.firstOrNull { it.id_siswa == idSiswa }
    fun studentByNis(nis: String?) = students.firstOrNull { it.nis == nis }
    fun schoolOf(student: Student) = school(student.dep_kode)!!

    companion object {
        fun load(file: File): SchoolState {
            val state = Gson().fromJson(file.readText(), SchoolState::class.java)
            state.students.forEach { it.profile.addProperty("siswa_id", it.id_siswa) }
            return state
        }
    }
}

class School(
    var dep_kode: String = "",
    var dep_id: String = "",
    var dep_nama: String = "",
    var dep_tingkat_pendidikan: String? = null,
    var dep_member_tipe: String? = null,
    var dep_enable_paymentgateway: String = "n",
    var dep_enable_ewallet: String = "n",
    var dep_enable_ecommerce: String = "n",
    var enable_qr_absen: String = "n",
    var enable_gps_absen: String = "n",
    var dep_lat: Double? = null,
    var dep_long: Double? = null,
    var id_akt: String = "",
    var id_sem: String = "",
    var akt_tahun_ajaran: String = "",
    var dep_force_siswa_email_verified: String = "n",
    var menu: MutableList<String> = mutableListOf(),
    var kelengkapan: List<Kelompok> = listOf(),
    var surveys: MutableList<Survey> = mutableListOf(),
)

class Kelompok(
    var kelengkapan_kelompok_id: String = "",
    var kelengkapan_kelompok_nama: String = "",
    var kelengkapan_no_order: String = "",
    var is_active: String = "1",
)

class Survey(
    var survey_id: String = "",
    var survey_judul: String = "",
    var survey_wajib_isi: String = "0",
    var survey_who: String = "",
    var survey_when: String = "",
    var pertanyaan: List<String> = listOf(),
    /** Answers posted on the survey page: id_siswa plus one entry per question. */
    var jawaban: MutableList<Map<String, String>> = mutableListOf(),
)

class Student(
    var id_siswa: String = "",
    var dep_kode: String = "",
    var password: String = "",
    var siswa_pin: String? = null,
    var siswa_foto: String? = null,
    var is_available_siswa_email: Boolean = false,
    var is_verified_siswa_email: Boolean = false,
    var siswa_email_verified_at: String? = null,
    /** Every StudentProfile field, exactly as get_profil_siswa answers them. */
    var profile: JsonObject = JsonObject(),
    var force: Force = Force(),
    var setting: NotifSetting = NotifSetting(),
    /** Push tokens by device id (imei). */
    var tokens: MutableMap<String, String> = mutableMapOf(),
    /** Uploaded documents by kelengkapan_kelompok_id. */
    var documents: MutableMap<String, Upload> = mutableMapOf(),
    var tagihan: MutableList<Tagihan> = mutableListOf(),
    var absen: MutableList<Absen> = mutableListOf(),
    var notif: MutableList<Notif> = mutableListOf(),
    var feedback: MutableList<Feedback> = mutableListOf(),
    var surveys_done: MutableList<String> = mutableListOf(),
    @Transient var photo: Upload? = null,
) {
    fun field(name: String): String? = profile.get(name)?.takeIf { it.isJsonPrimitive }?.asString
    val nis get() = field("siswa_nis")
    val nama get() = field("siswa_nama")
    val email get() = field("siswa_email")
}

class Force(
    var android_force_logout: Boolean = false,
    var android_force_logout_reason: String? = null,
    var android_force_update: Boolean = false,
    var android_latest_version_code: Int = 0,
    var android_url_gplay: String? = null,
    var error: Boolean = false,
)

class NotifSetting(
    var siswa_notif_bayar: String? = null,
    var siswa_notif_telat: String? = null,
    var siswa_notif_alpa: String? = null,
)

class Upload(
    var filename: String = "",
    var content_type: String = "application/pdf",
    var uploaded_at: String? = null,
    @Transient var bytes: ByteArray? = null,
)

/** A bill; it is paid once tanggal_bayar is set. jenis is "bulanan" (monthly) or "insidentil". */
class Tagihan(
    var id_billing: String = "",
    var id_billing_indomaret: String? = null,
    var jenis: String = "bulanan",
    var kewajiban_nama: String = "",
    var kewajiban_bulan_tahun: String? = null,
    var nominal: Int = 0,
    var id_akt: String = "",
    var tanggal_bayar: String? = null,
    var bayar_via: String? = null,
) {
    val bulanan get() = jenis == "bulanan"
    val lunas get() = tanggal_bayar != null
}

/** One day of attendance; tanggal is yyyy-MM-dd, status masuk/alpa/izin/sakit. */
class Absen(
    var tanggal: String = "",
    var status: String = "masuk",
    var cin: String? = null,
    var cout: String? = null,
) {
    val date: LocalDate get() = LocalDate.parse(tanggal)
}

class Notif(
    var notif_id: String = "",
    var notif_title: String = "",
    var notif_subtitle: String? = "",
    var notif_content: String = "",
    var notif_created: String = "",
    var notif_read_status: String = "n",
)

class Feedback(
    var feedback_id: String = "",
    var feedback_keterangan: String = "",
    var feedback_who: String = "",
    var feedback_when: String = "",
)

class Province(var id: Int = 0, var name: String = "")
class City(var id: Int = 0, var name: String = "", var id_prop: Int = 0)
class Religion(var agm_id: Int = 0, var agm_nama: String = "")
class SchoolYear(var akt_id: Int = 0, var akt_tahun_ajaran: String = "", var akt_awal: String? = null, var akt_akhir: String? = null)
class Month(var month_id: Int = 0, var month_name: String = "")

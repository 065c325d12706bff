package com.allaro.services.webservices

import android.os.AsyncTask
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress

class InternetChecker(private val mConsumer: Consumer) :
    AsyncTask<Void?, Void?, Boolean>() {

    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        try {
            val socket = Socket()
            val socketAddress: SocketAddress = InetSocketAddress("8.8.8.8", 53)
            socket.connect(socketAddress, 60000)
            socket.close()
            return true
        } catch (e: IOException) {
            return false
        }
    }

    override fun onPostExecute(internet: Boolean) {
        mConsumer.accept(internet)
    }

    interface Consumer {
        fun accept(internet: Boolean)
    }

}

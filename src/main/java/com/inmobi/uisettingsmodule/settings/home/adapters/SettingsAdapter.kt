/*
 * Shows Setting items in a RecyclerView, with each row showing the setting's title and reporting
 * taps through the constructor callback. The holder turns a tap into its current adapter position,
 * and the adapter maps that position back to the Setting before calling out.
 */
package com.inmobi.uisettingsmodule.settings.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.uisettingsmodule.databinding.SingleItemSettingBinding
import com.inmobi.uisettingsmodule.settings.models.Setting

internal class SettingsAdapter(private val onSettingClicked: (Setting) -> Unit) :
    ListAdapter<Setting, SettingsAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<Setting>() {
            /**
             * Identity uses plain equality, the same test as areContentsTheSame. An edited Setting
             * therefore counts as a different item, and DiffUtil removes and inserts the row
             * instead of rebinding it.
             */
            override fun areItemsTheSame(
                oldItem: Setting,
                newItem: Setting
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Setting,
                newItem: Setting
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SingleItemSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) { position -> onSettingClicked(getItem(position)) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }

    class ViewHolder(
        private val binding: SingleItemSettingBinding,
        onSettingClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so it reads adapterPosition at click time
            // instead of keeping the position from bind, and a recycled holder reports the row it
            // shows now.
            binding.root.setOnClickListener { onSettingClicked(adapterPosition) }
        }

        fun bind(setting: Setting) {
            binding.actionSetting.text = setting.title
        }
    }

}
